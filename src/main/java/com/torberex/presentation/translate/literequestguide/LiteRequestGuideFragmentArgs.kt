/*
 * Carries the one required argument of the lite request guide screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "data". The writers choose Parcelable or Serializable
 * storage by checking at runtime which interface LiteRequestArgument implements, with Parcelable
 * checked first. The readers run the same checks before reading and reject a missing key or a null
 * value with IllegalArgumentException. A value written by toBundle reads back through fromBundle,
 * and one written by toSavedStateHandle reads back through fromSavedStateHandle, because each pair
 * uses the same key.
 */
package com.torberex.presentation.translate.literequestguide

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.lite.LiteRequestArgument
import java.io.Serializable

/**
 * The non-null type of data matches the readers, which never return an instance built from a null
 * value.
 */
data class LiteRequestGuideFragmentArgs(
    val `data`: LiteRequestArgument
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime object, so every call takes the
        // same branch. If LiteRequestArgument implemented both interfaces, the Parcelable branch
        // would win.
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiteRequestGuideFragmentArgs {
            // The class loader is set before reading so that a parcelled value can be rebuilt with
            // the classes this class's loader can see.
            bundle.classLoader = LiteRequestGuideFragmentArgs::class.java.classLoader
            val `data` : LiteRequestArgument?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    // The cast to a nullable type lets a stored null pass through to the check
                    // below, while a stored value of another type fails here with
                    // ClassCastException.
                    `data` = bundle.get("data") as LiteRequestArgument?
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`data` == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key is always an error and
                // never yields an empty argument.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return LiteRequestGuideFragmentArgs(`data`)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LiteRequestGuideFragmentArgs {
            // This mirrors fromBundle, with the same key, the same order of checks and the same
            // errors for a missing key or a null value.
            val `data` : LiteRequestArgument?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    `data` = savedStateHandle.get<LiteRequestArgument?>("data")
                } else {
                    throw UnsupportedOperationException(LiteRequestArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`data` == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return LiteRequestGuideFragmentArgs(`data`)
        }
    }

}
