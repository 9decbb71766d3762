/*
 * Builds the navigation action from the banned screen to the mission guide and packs the origin
 * string under native_language_origin.
 */
package com.torberex.presentation.arcade.screen.common.banned

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R

class BannedFragmentDirections private constructor() {
  private data class ActionBannedFragmentToSttQcMissionGuideFragment(
    val nativeLanguageOrigin: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bannedFragment_to_sttQcMissionGuideFragment

    /**
     * Builds a new Bundle on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("native_language_origin", this.nativeLanguageOrigin)
        return result
      }
  }

  companion object {
    fun actionBannedFragmentToSttQcMissionGuideFragment(nativeLanguageOrigin: String): NavDirections
        = ActionBannedFragmentToSttQcMissionGuideFragment(nativeLanguageOrigin)
  }
}
