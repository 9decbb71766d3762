/*
 * Builds the navigation actions that leave the sign-up selection screen. The private constructor
 * makes the companion factories the only way to get them. One factory wraps SignUpArguments in a
 * data class that writes it into a Bundle. The other carries only an action id and no arguments.
 */
package com.torberex.presentation.auth.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.auth.R
import com.torberex.presentation.auth.SignUpArguments
import java.io.Serializable

class SignUpSelectFragmentDirections private constructor() {

    /**
     * Being a data class, two instances holding equal items compare equal.
     */
    private data class ActionSignUpSelectToSignUpNavigator(
        val item: SignUpArguments,
    ) : NavDirections {

        override val actionId: Int = R.id.action_sign_up_select_to_signUpNavigator

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, and the value is stored under
                // the key "item".
                val bundle = Bundle()
                // The check is made on the class, not the instance, and Parcelable is tried first,
                // so a type that implements both is stored as Parcelable. A type that implements
                // neither throws UnsupportedOperationException when arguments is read, not when
                // the action is created.
                if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
                    bundle.putParcelable("item", item as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
                    bundle.putSerializable("item", item as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        SignUpArguments::class.java.name + " must implement Parcelable or Serializable " +
                            "or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {
        fun actionSignUpSelectToSignUpNavigator(item: SignUpArguments): NavDirections =
            ActionSignUpSelectToSignUpNavigator(item)

        /**
         * Only the action id is carried, so the reset-password destination gets no arguments.
         */
        fun actionSignUpSelectToResetPasswordByEmail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sign_up_select_to_resetPasswordByEmail)
    }
}
