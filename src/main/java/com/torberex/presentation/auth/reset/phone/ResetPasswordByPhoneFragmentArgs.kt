/*
 * Carries the single required VerifyResult navigation argument for the phone reset screen and
 * moves it into and out of a Bundle or SavedStateHandle under the key "verify_result". The to*
 * methods write the value and the companion from* methods read it back, so both sides must keep
 * the same key string. Each path checks the VerifyResult class at runtime, tries Parcelable before
 * Serializable, and throws UnsupportedOperationException if it is neither. The readers never fall
 * back to a default and throw IllegalArgumentException instead.
 */
package com.torberex.presentation.auth.reset.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.VerifyResult
import java.io.Serializable

data class ResetPasswordByPhoneFragmentArgs(
    val verifyResult: VerifyResult,
) : NavArgs {

    /**
     * @return This class as a [Bundle] for passing as arguments for a navigation action.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared VerifyResult class, not on the instance, so every call
        // takes the same branch, and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            val verifyResult = verifyResult as Parcelable
            result.putParcelable("verify_result", verifyResult)
        } else if (Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            val verifyResult = verifyResult as Serializable
            result.putSerializable("verify_result", verifyResult)
        } else {
            throw UnsupportedOperationException(VerifyResult::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * @return This class as a [SavedStateHandle] for passing as arguments for a navigation action.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle so that a handle built here and one read by fromSavedStateHandle agree
        // on key and storage type.
        if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            val verifyResult = verifyResult as Parcelable
            result.set("verify_result", verifyResult)
        } else if (Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            val verifyResult = verifyResult as Serializable
            result.set("verify_result", verifyResult)
        } else {
            throw UnsupportedOperationException(VerifyResult::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordByPhoneFragmentArgs {
            // The loader is set before get so that the Bundle unparcels VerifyResult with this
            // app's classes rather than a default loader.
            bundle.classLoader = ResetPasswordByPhoneFragmentArgs::class.java.classLoader
            val __verifyResult : VerifyResult?
            if (bundle.containsKey("verify_result")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
                    // The nullable cast lets a stored null through, so the check below reports it
                    // instead of a cast failure.
                    __verifyResult = bundle.get("verify_result") as VerifyResult?
                } else {
                    throw UnsupportedOperationException(VerifyResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null and an absent key (below) produce different
                // IllegalArgumentException messages, which tells the two cases apart.
                if (__verifyResult == null) {
                    throw IllegalArgumentException("Argument \"verify_result\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verify_result\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordByPhoneFragmentArgs(__verifyResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ResetPasswordByPhoneFragmentArgs {
            val __verifyResult : VerifyResult?
            if (savedStateHandle.contains("verify_result")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
                    // The typed read takes its target type, VerifyResult?, from the declared
                    // variable, and no class loader is set here as in fromBundle.
                    __verifyResult = savedStateHandle["verify_result"]
                } else {
                    throw UnsupportedOperationException(VerifyResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__verifyResult == null) {
                    throw IllegalArgumentException("Argument \"verify_result\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verify_result\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordByPhoneFragmentArgs(__verifyResult)
        }
    }
}
