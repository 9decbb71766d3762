/*
 * Carries the one required NiceCheckPurpose navigation argument and moves it into and out of a
 * Bundle or a SavedStateHandle under the key "purpose". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so each writer and its reader must use the
 * same key. Every path picks the storage form from the runtime class of NiceCheckPurpose. Every
 * reader rejects a missing key or a null value with IllegalArgumentException.
 */
package com.torberex.presentation.store.niceId

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class NiceCheckFragmentArgs(
    val purpose: NiceCheckPurpose
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. An enum that is not Parcelable takes the Serializable branch, because Java
        // enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
            result.putParcelable("purpose", this.purpose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
            result.putSerializable("purpose", this.purpose as Serializable)
        } else {
            throw UnsupportedOperationException(NiceCheckPurpose::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle.
        if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
            result.set("purpose", this.purpose as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
            result.set("purpose", this.purpose as Serializable)
        } else {
            throw UnsupportedOperationException(NiceCheckPurpose::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NiceCheckFragmentArgs {
            // The Bundle needs this class's loader to rebuild app-defined Parcelable values when
            // it unparcels them.
            bundle.classLoader = NiceCheckFragmentArgs::class.java.classLoader
            // Declared nullable because the lookup can yield null; it is non-null by the time it
            // reaches the constructor.
            val __purpose : NiceCheckPurpose?
            if (bundle.containsKey("purpose")) {
                if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java) ||
                    Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
                    // The cast is to the nullable type, so a stored null passes here and is caught
                    // by the check below, while a value of another type fails with
                    // ClassCastException.
                    __purpose = bundle.get("purpose") as NiceCheckPurpose?
                } else {
                    throw UnsupportedOperationException(NiceCheckPurpose::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__purpose == null) {
                    throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
            }
            return NiceCheckFragmentArgs(__purpose)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NiceCheckFragmentArgs {
            val __purpose : NiceCheckPurpose?
            if (savedStateHandle.contains("purpose")) {
                if (Parcelable::class.java.isAssignableFrom(NiceCheckPurpose::class.java) ||
                    Serializable::class.java.isAssignableFrom(NiceCheckPurpose::class.java)) {
                    // Typed read from the handle; a null stored under the key is rejected just
                    // below.
                    __purpose = savedStateHandle.get<NiceCheckPurpose?>("purpose")
                } else {
                    throw UnsupportedOperationException(NiceCheckPurpose::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__purpose == null) {
                    throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
            }
            return NiceCheckFragmentArgs(__purpose)
        }
    }
}
