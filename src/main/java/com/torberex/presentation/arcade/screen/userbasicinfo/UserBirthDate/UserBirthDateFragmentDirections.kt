/*
 * Builds the navigation action from the birth-date screen to the gender-select screen. The
 * companion factory wraps the user info and the region flag in a private action, and that action's
 * arguments getter packs both into a new Bundle under fixed keys each time it is read.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import java.io.Serializable

public class UserBirthDateFragmentDirections private constructor() {
  private data class ActionUserBirthDateFragmentToUserGenderSelectFragment(
    public val userBasicInfo: UserBasicInfoArgument,
    public val needsRegionInfo: Boolean,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_userBirthDateFragment_to_userGenderSelectFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored as a
        // Parcelable under the same key.
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
          result.putParcelable("user_basic_info", this.userBasicInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
          result.putSerializable("user_basic_info", this.userBasicInfo as Serializable)
        } else {
          // This branch is reached only when the argument type implements neither interface, and
          // the error appears when the arguments are read, not when the action is created.
          throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("needs_region_info", this.needsRegionInfo)
        return result
      }
  }

  public companion object {
    public fun actionUserBirthDateFragmentToUserGenderSelectFragment(
      userBasicInfo: UserBasicInfoArgument,
      needsRegionInfo: Boolean,
    ): NavDirections =
        ActionUserBirthDateFragmentToUserGenderSelectFragment(userBasicInfo, needsRegionInfo)
  }
}
