/*
 * Carries the request summary screen's one required argument, requestInfo, between a typed object
 * and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "requestInfo", and fromBundle and fromSavedStateHandle read that same key back, so the string
 * must match in all four. ProRequestSummaryParams is declared Serializable and not Parcelable, so
 * the Serializable branch is the one taken at runtime. Reading throws IllegalArgumentException
 * when the key is absent or holds null.
 */
package com.torberex.presentation.pro.requestsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ProRequestSummaryFragmentArgs(
    val requestInfo: ProRequestSummaryParams
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance, so every call takes the same
        // branch, and the cast after it runs only once the check has passed.
        if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
            result.putParcelable("requestInfo", this.requestInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
            result.putSerializable("requestInfo", this.requestInfo as Serializable)
        } else {
            // Reached only if ProRequestSummaryParams implements neither interface; nothing is
            // written and the caller gets this exception instead of a Bundle.
            throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
            result.set("requestInfo", this.requestInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
            result.set("requestInfo", this.requestInfo as Serializable)
        } else {
            throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProRequestSummaryFragmentArgs {
            // Set before any read so the stored Serializable value is resolved with this app's
            // class loader rather than the Bundle's default one.
            bundle.setClassLoader(ProRequestSummaryFragmentArgs::class.java.classLoader)
            val __requestInfo : ProRequestSummaryParams?
            if (bundle.containsKey("requestInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException, while a stored null passes the cast and is rejected just
                    // below.
                    __requestInfo = bundle.get("requestInfo") as ProRequestSummaryParams?
                    if (__requestInfo == null) {
                        throw IllegalArgumentException(
                                "Argument \"requestInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A Bundle that lacks the key, such as one not built by toBundle, ends here
                // because there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"requestInfo\" is missing and does not have an android:defaultValue")
            }
            return ProRequestSummaryFragmentArgs(__requestInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProRequestSummaryFragmentArgs {
            val __requestInfo : ProRequestSummaryParams?
            if (savedStateHandle.contains("requestInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProRequestSummaryParams::class.java)) {
                    // Same contract as fromBundle: a missing key or a null value throws
                    // IllegalArgumentException.
                    __requestInfo = savedStateHandle.get<ProRequestSummaryParams?>("requestInfo")
                    if (__requestInfo == null) {
                        throw IllegalArgumentException(
                                "Argument \"requestInfo\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ProRequestSummaryParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestInfo\" is missing and does not have an android:defaultValue")
            }
            return ProRequestSummaryFragmentArgs(__requestInfo)
        }
    }
}
