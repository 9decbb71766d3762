/*
 * Holds the screen's one required integer argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "selected_id". Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default. The
 * SavedStateHandle reader also rejects a key that is present but holds null.
 */
package com.torberex.presentation.request.field

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RequestRelatedFieldFragmentArgs(
    public val selectedId: Int
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("selected_id", this.selectedId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selected_id", this.selectedId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RequestRelatedFieldFragmentArgs {
            bundle.classLoader = RequestRelatedFieldFragmentArgs::class.java.classLoader
            val __selectedId : Int
            // The key is checked first because getInt returns 0 for a missing key. Without the
            // check, a missing argument could not be told apart from a real id of 0.
            if (bundle.containsKey("selected_id")) {
                __selectedId = bundle.getInt("selected_id")
            } else {
                throw IllegalArgumentException("Required argument \"selected_id\" is missing and does not have an android:defaultValue")
            }
            return RequestRelatedFieldFragmentArgs(__selectedId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestRelatedFieldFragmentArgs {
            val __selectedId : Int?
            if (savedStateHandle.contains("selected_id")) {
                // This is read as Int? because a key can be present yet hold null, which is
                // reported with its own error distinct from a missing key.
                __selectedId = savedStateHandle["selected_id"]
                if (__selectedId == null) {
                    throw IllegalArgumentException("Argument \"selected_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_id\" is missing and does not have an android:defaultValue")
            }
            return RequestRelatedFieldFragmentArgs(__selectedId)
        }
    }
}
