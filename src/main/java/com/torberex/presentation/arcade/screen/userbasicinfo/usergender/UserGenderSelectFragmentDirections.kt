/*
 * Builds the navigation action from the gender screen to the region screen, carrying a
 * UserBasicInfoArgument. The companion factory wraps the argument in a private NavDirections. That
 * object's arguments getter packs the argument into a fresh Bundle under "user_basic_info", which
 * is the key UserGenderSelectViewModel reads back from SavedStateHandle.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import java.io.Serializable

class UserGenderSelectFragmentDirections private constructor() {
  private data class ActionUserGenderSelectFragmentToUserRegionSelectFragment(
    val userBasicInfo: UserBasicInfoArgument
  ) : NavDirections {
    override val actionId: Int = R.id.action_userGenderSelectFragment_to_userRegionSelectFragment

    @Suppress("CHECKRESULT")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This check runs on every read of arguments. A type that is both Parcelable and
        // Serializable takes the Parcelable branch.
        if (Parcelable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
          result.putParcelable("user_basic_info", this.userBasicInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserBasicInfoArgument::class.java)) {
          result.putSerializable("user_basic_info", this.userBasicInfo as Serializable)
        } else {
          // Thrown from the getter, so it surfaces only when navigation reads the arguments, not
          // when the action is created.
          throw UnsupportedOperationException(UserBasicInfoArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }


  companion object {

    /**
     * The only way to obtain the action, since both the outer constructor and the data class are
     * private.
     */
    public fun actionUserGenderSelectFragmentToUserRegionSelectFragment(userBasicInfo:
        UserBasicInfoArgument): NavDirections = ActionUserGenderSelectFragmentToUserRegionSelectFragment(userBasicInfo)
  }
}
