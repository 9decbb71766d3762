/*
 * Builds NavDirections for three navigation actions that leave sign-in. The sign-up-select and
 * reset-password actions carry no arguments and use ActionOnlyNavDirections. The sign-up navigator
 * action wraps a SignUpArguments value in a private data class, which builds a new arguments
 * Bundle each time it is read.
 */
package com.torberex.presentation.auth.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.SignUpArguments
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use the companion factory
 * functions.
 */
class SignInFragmentDirections private constructor() {
  private data class ActionAuthToSignUpNavigator(
      public val item: SignUpArguments,
  ) : NavDirections {
    public override val actionId: Int =
      R.id.action_auth_to_signUpNavigator

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs on every read, and Parcelable is tested before Serializable, so a
        // type that implements both is stored as Parcelable under the key "item".
        if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
          result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
          result.putSerializable("item", this.item as Serializable)
        } else {
          // Reached when SignUpArguments implements neither interface, so reading arguments throws
          // instead of returning a Bundle.
          throw UnsupportedOperationException(
              SignUpArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
              )
        }
        return result
      }
  }

  companion object {
    public fun actionSignInToSignUpSelect(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sign_in_to_sign_up_select)

    public fun actionAuthToSignUpNavigator(item: SignUpArguments):
        NavDirections = ActionAuthToSignUpNavigator(item)

    public fun actionAuthToResetPasswordByEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_resetPasswordByEmail)
  }
}
