/*
 * Moves a single required Long "id" argument between a navigation Bundle or SavedStateHandle and a
 * typed value. toBundle and toSavedStateHandle write the value under the key "id". The companion's
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when the key
 * is absent.
 */
package com.torberex.presentation.pro.participation.trdetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartProTranslationDetailFragmentArgs(
    val id: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartProTranslationDetailFragmentArgs {
            // Assigns this class's class loader to the bundle before anything is read from it.
            bundle.classLoader = PartProTranslationDetailFragmentArgs::class.java.classLoader
            val __id : Long
            // The containsKey check is needed because getLong returns 0 for a missing key, so
            // without it an absent id would quietly become 0.
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PartProTranslationDetailFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartProTranslationDetailFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A key that is present but mapped to null is rejected, because id is a non-null
                // Long.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PartProTranslationDetailFragmentArgs(__id)
        }
    }
}
