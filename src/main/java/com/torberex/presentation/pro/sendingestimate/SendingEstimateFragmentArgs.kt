/*
 * Converts the single required "params" argument between a typed object and a Bundle or
 * SavedStateHandle. Writers and readers both decide by the params class: Parcelable first, then
 * Serializable. Otherwise they throw UnsupportedOperationException. Readers also reject a missing
 * key or a null value with IllegalArgumentException.
 */
package com.torberex.presentation.pro.sendingestimate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SendingEstimateFragmentArgs(
    val params: SendingEstimateParams
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so the branch is the same for
        // every call. If the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(SendingEstimateParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same type-based choice as toBundle, but stores into a new SavedStateHandle under
     * the same "params" key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
            result["params"] = this.params as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(SendingEstimateParams::class.java)) {
            result["params"] = this.params as Serializable
        } else {
            throw UnsupportedOperationException(SendingEstimateParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendingEstimateFragmentArgs {
            // Set before any read so that Parcelable values can be unmarshalled with this app's
            // classes.
            bundle.classLoader = SendingEstimateFragmentArgs::class.java.classLoader
            val params: SendingEstimateParams?
            if (bundle.containsKey("params")) {
                if (!Parcelable::class.java.isAssignableFrom(SendingEstimateParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SendingEstimateParams::class.java)
                ) {
                    throw UnsupportedOperationException(SendingEstimateParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast throws ClassCastException if the key holds a value of another type.
                params = bundle["params"] as SendingEstimateParams?
                if (params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key fails here, because the argument has no default.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            return SendingEstimateFragmentArgs(params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendingEstimateFragmentArgs {
            val params: SendingEstimateParams?
            if (savedStateHandle.contains("params")) {
                if (!Parcelable::class.java.isAssignableFrom(SendingEstimateParams::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SendingEstimateParams::class.java)
                ) {
                    throw UnsupportedOperationException(SendingEstimateParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                params = savedStateHandle["params"]
                // A key that is present but holds null is treated as an error, just as a missing
                // key is.
                if (params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }

            return SendingEstimateFragmentArgs(params)
        }
    }
}
