/*
 * Carries the arcade type that the history fragment needs and moves it to and from a Bundle or
 * SavedStateHandle under the key "arcade_type". Writing picks Parcelable or Serializable storage
 * by checking ArcadeType's class at runtime. Reading casts the stored value back and throws
 * IllegalArgumentException when the key is absent or holds null, because the argument is non-null
 * and has no default. Writers and readers must use the same key string for the round trip to work.
 */
package com.torberex.presentation.arcade.screen.common.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ArcadeType
import java.io.Serializable

data class ArcadeNewHistoryFragmentArgs(
    val arcadeType: ArcadeType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.putParcelable("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.putSerializable("arcade_type", this.arcadeType as Serializable)
        } else {
            // An enum never reaches this branch, because every Java enum implements Serializable
            // and takes the branch above.
            throw UnsupportedOperationException(ArcadeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.set("arcade_type", this.arcadeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
            result.set("arcade_type", this.arcadeType as Serializable)
        } else {
            throw UnsupportedOperationException(ArcadeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArcadeNewHistoryFragmentArgs {
            // The class loader is set before any read so that the stored Parcelable or
            // Serializable value resolves against this app's classes.
            bundle.classLoader = ArcadeNewHistoryFragmentArgs::class.java.classLoader
            val __arcadeType : ArcadeType?
            if (bundle.containsKey("arcade_type")) {
                if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
                    // The untyped get plus cast throws ClassCastException if the key holds a value
                    // of another type.
                    __arcadeType = bundle.get("arcade_type") as ArcadeType?
                    if (__arcadeType == null) {
                        throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ArcadeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves __arcadeType unset or null throws, so here it is always
            // assigned and non-null.
            return ArcadeNewHistoryFragmentArgs(__arcadeType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArcadeNewHistoryFragmentArgs {
            val __arcadeType : ArcadeType?
            if (savedStateHandle.contains("arcade_type")) {
                if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
                    // No class loader is set on this path; the value is read straight from the
                    // handle and then checked for null, as in fromBundle.
                    __arcadeType = savedStateHandle.get<ArcadeType?>("arcade_type")
                    if (__arcadeType == null) {
                        throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ArcadeType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is rejected rather than defaulted, which matches the Bundle path.
                throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
            }
            return ArcadeNewHistoryFragmentArgs(__arcadeType)
        }
    }
}
