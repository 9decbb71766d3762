/*
 * Holds the one required navigation argument, a LiteRequestArgument stored under the key "data",
 * and converts it to and from a Bundle or a SavedStateHandle. Each direction picks how to store
 * the value by checking at runtime whether the LiteRequestArgument class implements Parcelable or
 * Serializable. If it implements neither, every conversion throws UnsupportedOperationException.
 * The readers reject both a missing key and a stored null, so a successfully built instance always
 * holds a non-null value.
 */
package com.torberex.presentation.request.point

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.lite.LiteRequestArgument
import java.io.Serializable

data class RequestPointOptionFragmentArgs(
    val data: LiteRequestArgument
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written with
        // putParcelable. The check is made on the declared class, not on this instance.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // With neither interface no Bundle is returned and the caller receives this exception.
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressLint("RestrictedApi")
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            // Same Parcelable-then-Serializable order as toBundle, so both forms hold the value
            // under the same key.
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestPointOptionFragmentArgs {
            // Sets the class loader so the stored object can be unmarshalled with this app's
            // classes when it is read back.
            bundle.classLoader = RequestPointOptionFragmentArgs::class.java.classLoader
            val __dataIsFound: Boolean = bundle.containsKey("data")
            // A missing key fails at once because there is no default value to fall back on.
            if (!__dataIsFound) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data: LiteRequestArgument?
            if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                // get returns the value untyped. The cast to a nullable type lets a stored null
                // through to the check below, while a value of an unrelated type would throw
                // ClassCastException here.
                data = bundle.get("data") as LiteRequestArgument?
            } else {
                throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return RequestPointOptionFragmentArgs(data)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestPointOptionFragmentArgs {
            // contains separates an absent key from a key explicitly set to null, and the null
            // case is rejected further down.
            val __dataIsFound: Boolean = savedStateHandle.contains("data")
            if (!__dataIsFound) {
                throw
                        IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data: LiteRequestArgument?
            if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                data = savedStateHandle.get<LiteRequestArgument?>("data")
            } else {
                throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both readers end with this check, so a null stored under "data" is reported
            // differently from an absent key.
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
            }
            return RequestPointOptionFragmentArgs(data)
        }
    }
}
