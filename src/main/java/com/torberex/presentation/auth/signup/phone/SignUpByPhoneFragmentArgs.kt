/*
 * Carries the two required navigation arguments of the phone sign-up screen, a SignUpArguments
 * item and a VerifyResult, and converts them to and from a Bundle or a SavedStateHandle. The
 * to-methods write each value under a fixed key, "item" or "verify_result", and the from-methods
 * read the same keys back, so the keys must stay identical in both directions. Each conversion
 * prefers Parcelable over Serializable at runtime and throws if a type is neither. Reading also
 * rejects a missing key or a null value, so a successfully built instance always holds two
 * non-null values.
 */
package com.torberex.presentation.auth.signup.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.auth.SignUpArguments
import com.torberex.presentation.common.model.VerifyResult
import java.io.Serializable

/**
 * As a data class, equality and copy cover both properties. Neither property is nullable, and the
 * from-methods enforce that before they call this constructor.
 */
data class SignUpByPhoneFragmentArgs(
    val item: SignUpArguments,
    val verifyResult: VerifyResult
) : NavArgs {
    /**
     * Builds a fresh Bundle that holds exactly the two keys fromBundle requires. If either write
     * were skipped, fromBundle would throw IllegalArgumentException on the receiving side.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is on the declared class, not on the runtime object, so it gives the same
        // answer on every call. Parcelable is tried first, so a type that implements both
        // interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
            bundle.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
            // Serializable is only the fallback, reached when SignUpArguments is not Parcelable.
            bundle.putSerializable("item", this.item as Serializable)
        } else {
            // Neither interface applies, so the value cannot go into a Bundle, and the call fails
            // before any Bundle is returned.
            throw UnsupportedOperationException(SignUpArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable choice as for item, applied to VerifyResult under
        // the "verify_result" key.
        if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            bundle.putParcelable("verify_result", this.verifyResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            bundle.putSerializable("verify_result", this.verifyResult as Serializable)
        } else {
            throw UnsupportedOperationException(VerifyResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Mirrors toBundle key for key, with the same type checks, but stores into a SavedStateHandle
     * whose contents fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
            savedStateHandle.set("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
            savedStateHandle.set("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(SignUpArguments::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            savedStateHandle.set("verify_result", this.verifyResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
            savedStateHandle.set("verify_result", this.verifyResult as Serializable)
        } else {
            throw UnsupportedOperationException(VerifyResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpByPhoneFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal app-defined
            // Parcelable classes. Without it, reading a parcelled item can fail to find the class.
            bundle.classLoader = SignUpByPhoneFragmentArgs::class.java.getClassLoader()
            val __item : SignUpArguments?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
                    // The cast is nullable, so a stored null reaches the check below instead of
                    // failing here. A stored value of another type throws ClassCastException at
                    // this cast.
                    __item = bundle.get("item") as SignUpArguments?
                } else {
                    throw UnsupportedOperationException(SignUpArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                // item is read before verify_result, so when both keys are missing, this is the
                // message reported.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __verifyResult : VerifyResult?
            if (bundle.containsKey("verify_result")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
                    __verifyResult = bundle.get("verify_result") as VerifyResult?
                } else {
                    throw UnsupportedOperationException(VerifyResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__verifyResult == null) {
                    throw IllegalArgumentException("Argument \"verify_result\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verify_result\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every path that would leave
            // them null has already thrown.
            return SignUpByPhoneFragmentArgs(__item, __verifyResult)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpByPhoneFragmentArgs {
            val __item : SignUpArguments?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(SignUpArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignUpArguments::class.java)) {
                    __item = savedStateHandle.get<SignUpArguments?>("item")
                } else {
                    throw UnsupportedOperationException(SignUpArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // contains is true for a key that was set to null, so this check is what rejects
                // an explicit null.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            val __verifyResult : VerifyResult?
            if (savedStateHandle.contains("verify_result")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyResult::class.java) ||
                    Serializable::class.java.isAssignableFrom(VerifyResult::class.java)) {
                    __verifyResult = savedStateHandle.get<VerifyResult?>("verify_result")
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
            // Reached only when both values were found and are non-null.
            return SignUpByPhoneFragmentArgs(__item, __verifyResult)
        }
    }
}
