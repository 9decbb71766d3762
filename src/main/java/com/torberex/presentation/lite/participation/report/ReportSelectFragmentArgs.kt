/*
 * Converts the screen's single required ReportArgument to and from a Bundle or a SavedStateHandle
 * under the key "item". The toBundle and toSavedStateHandle methods write the value, and
 * fromBundle and fromSavedStateHandle rebuild the args object from it. Every method checks at
 * runtime whether ReportArgument is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. Both readers throw IllegalArgumentException when
 * the key is absent or holds null.
 */
package com.torberex.presentation.lite.participation.report

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReportSelectFragmentArgs(
    val item: ReportArgument
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportArgument::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(
                ReportArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    /**
     * Uses the same key and the same type checks as toBundle, so fromSavedStateHandle can read
     * this result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java)) {
            result["item"] = this.item as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ReportArgument::class.java)) {
            result["item"] = this.item as Serializable
        } else {
            throw UnsupportedOperationException(
                ReportArgument::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportSelectFragmentArgs {
            // Setting this class's loader lets bundle.get find ReportArgument's class when it
            // unpacks the stored value.
            bundle.setClassLoader(ReportSelectFragmentArgs::class.java.classLoader)
            val __item : ReportArgument?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReportArgument::class.java)) {
                    // bundle.get is untyped, so a non-null value of another type fails this cast
                    // with ClassCastException.
                    __item = bundle.get("item") as ReportArgument?
                } else {
                    throw UnsupportedOperationException(
                        ReportArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // A key that is present but holds null is rejected too, because item is
                // non-nullable.
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ReportSelectFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportSelectFragmentArgs {
            val __item : ReportArgument?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(ReportArgument::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReportArgument::class.java)) {
                    // The getter's type is inferred from __item, so the value is not type-checked
                    // at this point.
                    __item = savedStateHandle["item"]
                } else {
                    throw UnsupportedOperationException(
                        ReportArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value")
                }
            } else {
                // There is no default to fall back on, so a handle without "item" cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            return ReportSelectFragmentArgs(__item)
        }
    }
}
