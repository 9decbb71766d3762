/*
 * Builds the navigation action from the basic-info screen to the birth-date screen. It packs
 * needs_region_info into the argument bundle under the key the args class reads. The private
 * constructor and private action class mean callers get only a NavDirections, through the
 * companion factory.
 */
package com.torberex.presentation.arcade.screen.basicinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class ArcadeBasicInfoFragmentDirections private constructor() {
  private data class ActionArcadeBasicInfoFragmentToUserBirthDateFragment(
    val needsRegionInfo: Boolean,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_arcadeBasicInfoFragment_to_userBirthDateFragment

    /**
     * Builds a new Bundle on every read, so changing one returned bundle does not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("needs_region_info", this.needsRegionInfo)
        return result
      }
  }

  companion object {
    fun actionArcadeBasicInfoFragmentToUserBirthDateFragment(needsRegionInfo: Boolean):
        NavDirections = ActionArcadeBasicInfoFragmentToUserBirthDateFragment(needsRegionInfo)
  }
}
