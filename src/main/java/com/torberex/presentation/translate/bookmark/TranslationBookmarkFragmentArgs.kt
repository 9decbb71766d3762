/*
 * Carries the bookmark screen's three navigation arguments (two durations and a flag) and converts
 * them to and from a Bundle or a SavedStateHandle under the same three string keys. toBundle and
 * toSavedStateHandle always write all three keys. fromBundle and fromSavedStateHandle read them
 * back and throw IllegalArgumentException when any key is missing, so an instance only survives a
 * round trip if both sides use identical key strings.
 */
package com.torberex.presentation.translate.bookmark

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TranslationBookmarkFragmentArgs(
    val debounceDuration: Long,
    val throttleDuration: Long,
    val isAiplusAvailable: Boolean,
) : NavArgs {
    /**
     * Stores the values as primitives, so the Bundle never holds a null for these keys and
     * fromBundle only has to check for presence.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("debounce_duration", this.debounceDuration)
        result.putLong("throttle_duration", this.throttleDuration)
        result.putBoolean("is_aiplus_available", this.isAiplusAvailable)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, where the values are boxed; fromSavedStateHandle
     * expects exactly these keys.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("debounce_duration", this.debounceDuration)
        result.set("throttle_duration", this.throttleDuration)
        result.set("is_aiplus_available", this.isAiplusAvailable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TranslationBookmarkFragmentArgs {
            // Assigned before any read, so the bundle is unparcelled with this class's loader.
            bundle.classLoader = TranslationBookmarkFragmentArgs::class.java.classLoader
            val __debounceDuration : Long
            // Presence is checked first because getLong returns 0 for an absent key, which would
            // look the same as a real zero duration.
            if (bundle.containsKey("debounce_duration")) {
                 __debounceDuration = bundle.getLong("debounce_duration")
            } else {
                throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
            }
            val __throttleDuration : Long
            if (bundle.containsKey("throttle_duration")) {
                 __throttleDuration = bundle.getLong("throttle_duration")
            } else {
                throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
            }
            val __isAiplusAvailable : Boolean
            // getBoolean returns false for an absent key, so without this check a missing flag
            // would silently read as unavailable.
            if (bundle.containsKey("is_aiplus_available")) {
                 __isAiplusAvailable = bundle.getBoolean("is_aiplus_available")
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            return TranslationBookmarkFragmentArgs(__debounceDuration, __throttleDuration, __isAiplusAvailable)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TranslationBookmarkFragmentArgs {
            // Unlike a Bundle, a SavedStateHandle can map a key to null, so each value goes
            // through two checks: a missing key and a null value each raise their own message.
            val __debounceDuration : Long?
            if (savedStateHandle.contains("debounce_duration")) {
                __debounceDuration = savedStateHandle["debounce_duration"]
                // Once this check passes, the local is smart-cast to a non-null Long, which lets
                // it go straight to the constructor below.
                if (__debounceDuration == null) {
                    throw
                    IllegalArgumentException("Argument \"debounce_duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
            }
            val __throttleDuration : Long?
            if (savedStateHandle.contains("throttle_duration")) {
                __throttleDuration = savedStateHandle["throttle_duration"]
                if (__throttleDuration == null) {
                    throw
                    IllegalArgumentException("Argument \"throttle_duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
            }
            val __isAiplusAvailable : Boolean?
            if (savedStateHandle.contains("is_aiplus_available")) {
                __isAiplusAvailable = savedStateHandle["is_aiplus_available"]
                if (__isAiplusAvailable == null) {
                    throw
                    IllegalArgumentException("Argument \"is_aiplus_available\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            return TranslationBookmarkFragmentArgs(__debounceDuration, __throttleDuration,
                    __isAiplusAvailable)
        }
    }
}
