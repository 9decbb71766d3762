package com.torberex.presentation.auth.signup.sns

import android.os.Bundle
import androidx.navigation.NavArgs
import com.torberex.presentation.auth.SignUpArguments

/**
 * The sign-up arguments under "item", as the signUpNavigator graph hands them on (see
 * SignUpByPhoneFragmentArgs for the same key). navArgs() builds it through fromBundle.
 */
data class SignUpBySnsFragmentArgs(
    val item: SignUpArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpBySnsFragmentArgs {
            bundle.classLoader = SignUpBySnsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("item")) { "Required argument \"item\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val item = bundle.get("item") as SignUpArguments?
                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
            return SignUpBySnsFragmentArgs(item)
        }
    }
}
