/*
 * Packs and unpacks the one required LiteRequestArgument of the OtherMt fragment under the key
 * "data", in either a Bundle or a SavedStateHandle. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Each writer picks the Parcelable or
 * Serializable path from the declared type rather than the instance. The readers throw
 * IllegalArgumentException when the key is missing or holds null, so the argument must be written
 * before the destination reads it.
 */
package com.torberex.presentation.translate.othermt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.lite.LiteRequestArgument
import java.io.Serializable

data class OtherMtFragmentArgs(
    val data: LiteRequestArgument
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test checks the class, not the instance, so every instance takes the same branch.
        // When the type is both Parcelable and Serializable, the Parcelable branch wins.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // This is reached only when the type is neither Parcelable nor Serializable, and then
            // no Bundle is returned.
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result["data"] = this.data as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result["data"] = this.data as Serializable
        } else {
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherMtFragmentArgs {
            // Sets a class loader that can find this module's classes before the Parcelable is
            // unpacked from the Bundle.
            bundle.classLoader = OtherMtFragmentArgs::class.java.classLoader
            val __data : LiteRequestArgument?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) || Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // A key that was stored with a null value still passes containsKey, so the
                    // null check below is still needed.
                    __data = bundle.get("data") as LiteRequestArgument?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return OtherMtFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherMtFragmentArgs {
            val __data : LiteRequestArgument?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) || Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // The read takes its type from the declared LiteRequestArgument? of __data,
                    // and a key set to null is rejected just below.
                    __data = savedStateHandle["data"]
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return OtherMtFragmentArgs(__data)
        }
    }
}
