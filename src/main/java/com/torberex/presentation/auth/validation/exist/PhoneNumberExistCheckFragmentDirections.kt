/*
 * Builds the navigation action from the phone number existence check screen to the captcha screen,
 * carrying the validation spec and the entered phone number. The companion factory returns the
 * private action class as plain NavDirections, and the private constructor means the outer class
 * is never instantiated. The action's arguments Bundle stores spec under "spec", chosen as
 * Parcelable or Serializable the same way the args class does, and stores the number under
 * "phone_number".
 */
package com.torberex.presentation.auth.validation.exist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.auth.R
import com.torberex.presentation.common.PhoneNumberValidationSpec
import java.io.Serializable

class PhoneNumberExistCheckFragmentDirections private constructor() {
    private data class ActionPhoneNumberExistCheckToPhoneNumberCaptcha(
        val spec: PhoneNumberValidationSpec,
        val phoneNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_phoneNumberExistCheck_to_phoneNumberCaptcha

        /**
         * A new Bundle is built on every read, so callers never share or mutate one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    result.putParcelable("spec", this.spec as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    result.putSerializable("spec", this.spec as Serializable)
                } else {
                    throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The phone number is stored exactly as passed, with no trimming or checking.
                result.putString("phone_number", this.phoneNumber)
                return result
            }
    }

    companion object {
        fun actionPhoneNumberExistCheckToPhoneNumberCaptcha(spec: PhoneNumberValidationSpec,
                phoneNumber: String): NavDirections =
                ActionPhoneNumberExistCheckToPhoneNumberCaptcha(spec, phoneNumber)
    }
}
