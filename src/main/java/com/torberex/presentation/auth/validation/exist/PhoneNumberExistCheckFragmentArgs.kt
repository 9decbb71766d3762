/*
 * Carries the one required navigation argument, spec, for the phone number existence check screen,
 * and moves it into and out of a Bundle or a SavedStateHandle under the key "spec". Each writer
 * picks the storage form with a runtime check on PhoneNumberValidationSpec: Parcelable first, then
 * Serializable. If the type is neither, it throws UnsupportedOperationException. Each reader
 * throws IllegalArgumentException when the key is missing or holds null, so both sides must use
 * the same key string.
 */
package com.torberex.presentation.auth.validation.exist

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.PhoneNumberValidationSpec
import java.io.Serializable

data class PhoneNumberExistCheckFragmentArgs(
    val spec: PhoneNumberValidationSpec
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a spec type that implements both is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            result.putParcelable("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            result.putSerializable("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This follows the same type check and key as toBundle. It lets the argument be seeded
     * straight into a ViewModel's SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            result.set("spec", this.spec as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
            result.set("spec", this.spec as Serializable)
        } else {
            throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNumberExistCheckFragmentArgs {
            // Setting the class loader before reading lets the Bundle rebuild the app's own spec
            // class when it unparcels the value.
            bundle.classLoader = PhoneNumberExistCheckFragmentArgs::class.java.classLoader
            val __spec : PhoneNumberValidationSpec?
            if (bundle.containsKey("spec")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    // The value is read untyped and then cast. A stored value of some other type
                    // fails here with ClassCastException, while a stored null passes the cast and
                    // is caught just below.
                    __spec = bundle.get("spec") as PhoneNumberValidationSpec?
                } else {
                    throw UnsupportedOperationException(PhoneNumberValidationSpec::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own error, separate from the
                // missing-key case in the else branch.
                if (__spec == null) {
                    throw IllegalArgumentException("Argument \"spec\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spec\" is missing and does not have an android:defaultValue")
            }
            return PhoneNumberExistCheckFragmentArgs(__spec)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            PhoneNumberExistCheckFragmentArgs {
            val __spec : PhoneNumberValidationSpec?
            if (savedStateHandle.contains("spec")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhoneNumberValidationSpec::class.java)) {
                    // The typed get still performs an unchecked cast, so a wrong stored type
                    // surfaces only when the result is used.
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
            return PhoneNumberExistCheckFragmentArgs(__spec)
        }
    }
}
