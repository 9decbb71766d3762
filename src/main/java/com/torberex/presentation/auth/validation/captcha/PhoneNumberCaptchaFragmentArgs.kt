/*
 * Holds the arguments of the phone-number captcha screen, a PhoneNumberValidationSpec and the
 * phone number string, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "spec" and "phone_number". The spec goes through a runtime choice between Parcelable and
 * Serializable, while the number is stored directly as a String. The from-methods throw
 * IllegalArgumentException when either key is missing or holds null, checking spec first, so a
 * built instance never holds null values.
 */
package com.torberex.presentation.auth.validation.captcha

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.PhoneNumberValidationSpec
import java.io.Serializable

/**
 * Equality covers both the spec and the exact phone number text. No normalization is applied here.
 */
data class PhoneNumberCaptchaFragmentArgs(
    val spec: PhoneNumberValidationSpec,
    val phoneNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is preferred when the spec class implements both interfaces. The check runs
        // on the declared class, so the same branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            bundle.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            bundle.putSerializable("spec", this.spec as Serializable)
        } else {
            // Reached only if the spec class is neither Parcelable nor Serializable, and no Bundle
            // is returned in that case.
            throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Strings need no type check and go in with putString. Any text, including an empty
        // string, is written as is.
        bundle.putString("phone_number", this.phoneNumber)
        return bundle
    }

    /**
     * Writes the same two keys as toBundle, so fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            savedStateHandle.set("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            savedStateHandle.set("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        savedStateHandle.set("phone_number", this.phoneNumber)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNumberCaptchaFragmentArgs {
            // Needed before reading, so that a parcelled spec can be unmarshalled with the app's
            // classes.
            bundle.classLoader = PhoneNumberCaptchaFragmentArgs::class.java.getClassLoader()
            val __spec : PhoneNumberValidationSpec?
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    // A stored value of another type throws ClassCastException here, while null
                    // passes through to the check below.
                    __spec = bundle.get("spec") as PhoneNumberValidationSpec?
                } else {
                    throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                // spec is checked first, so when both keys are missing, this is the error raised.
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phone_number")) {
                // getString returns null both for a null entry and for an entry that is not a
                // String. A wrong type therefore ends at the null check rather than in a cast
                // failure.
                __phoneNumber = bundle.getString("phone_number")
                // Only null is rejected here, so an empty phone number passes.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            return PhoneNumberCaptchaFragmentArgs(__spec, __phoneNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhoneNumberCaptchaFragmentArgs {
            val __spec : PhoneNumberValidationSpec?
            if (savedStateHandle.contains("spec")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    __spec = savedStateHandle.get<PhoneNumberValidationSpec?>("spec")
                } else {
                    throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phone_number")) {
                __phoneNumber = savedStateHandle.get<String?>("phone_number")
                // contains is true even when the key maps to null, so this check is what rejects
                // an explicit null number.
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            return PhoneNumberCaptchaFragmentArgs(__spec, __phoneNumber)
        }
    }
}
