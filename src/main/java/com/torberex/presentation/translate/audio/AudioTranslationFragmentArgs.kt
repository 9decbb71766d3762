/*
 * Holds the four required navigation arguments of the audio translation destination and converts
 * them to and from a Bundle or a SavedStateHandle under fixed snake_case keys. The to- methods
 * write every field. The from- methods read the same keys back and throw IllegalArgumentException
 * as soon as one is absent, or, on the SavedStateHandle path, present but null, so a round trip
 * yields an equal instance. Keys must stay identical on both sides, because renaming one in a
 * writer alone makes every reader fail.
 */
package com.torberex.presentation.translate.audio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each property is a non-null primitive with no default, so callers must supply all four; data
 * class equality lets a decoded copy be compared with the original.
 */
data class AudioTranslationFragmentArgs(
    val debounceDuration: Long,
    val throttleDuration: Long,
    val isAiplusAvailable: Boolean,
    val aiplusToneIndex: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Writes primitives under the same keys that fromBundle reads; for example,
        // debounceDuration = 300 is stored as a long at "debounce_duration" and read back as 300.
        val result = Bundle()
        result.putLong("debounce_duration", this.debounceDuration)
        result.putLong("throttle_duration", this.throttleDuration)
        result.putBoolean("is_aiplus_available", this.isAiplusAvailable)
        result.putInt("aiplus_tone_index", this.aiplusToneIndex)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and values as toBundle, so the result decodes with
        // fromSavedStateHandle; the values are stored as boxed Long, Boolean and Int.
        val result = SavedStateHandle()
        result.set("debounce_duration", this.debounceDuration)
        result.set("throttle_duration", this.throttleDuration)
        result.set("is_aiplus_available", this.isAiplusAvailable)
        result.set("aiplus_tone_index", this.aiplusToneIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioTranslationFragmentArgs {
            // Sets the loader before any read, so that if the bundle is still parceled,
            // unparceling resolves classes through this app's loader.
            bundle.classLoader = AudioTranslationFragmentArgs::class.java.classLoader
            val __debounceDuration : Long
            // The key check is needed because getLong returns 0 for a missing key; without it an
            // absent argument would silently become 0 instead of failing, and the same holds for
            // the Boolean (false) and Int (0) reads below.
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
            if (bundle.containsKey("is_aiplus_available")) {
                __isAiplusAvailable = bundle.getBoolean("is_aiplus_available")
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            val __aiplusToneIndex : Int
            if (bundle.containsKey("aiplus_tone_index")) {
                __aiplusToneIndex = bundle.getInt("aiplus_tone_index")
            } else {
                throw IllegalArgumentException("Required argument \"aiplus_tone_index\" is missing and does not have an android:defaultValue")
            }
            return AudioTranslationFragmentArgs(__debounceDuration, __throttleDuration, __isAiplusAvailable, __aiplusToneIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AudioTranslationFragmentArgs {
            // The locals are nullable because the handle's get returns a nullable value; a key
            // that exists but maps to null is rejected with its own message, distinct from the one
            // for a missing key.
            val __debounceDuration : Long?
            if (savedStateHandle.contains("debounce_duration")) {
                __debounceDuration = savedStateHandle["debounce_duration"]
                if (__debounceDuration == null) {
                    throw IllegalArgumentException("Argument \"debounce_duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
            }
            val __throttleDuration : Long?
            if (savedStateHandle.contains("throttle_duration")) {
                __throttleDuration = savedStateHandle["throttle_duration"]
                if (__throttleDuration == null) {
                    throw IllegalArgumentException("Argument \"throttle_duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
            }
            val __isAiplusAvailable : Boolean?
            if (savedStateHandle.contains("is_aiplus_available")) {
                __isAiplusAvailable = savedStateHandle["is_aiplus_available"]
                if (__isAiplusAvailable == null) {
                    throw IllegalArgumentException("Argument \"is_aiplus_available\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            val __aiplusToneIndex : Int?
            if (savedStateHandle.contains("aiplus_tone_index")) {
                __aiplusToneIndex = savedStateHandle["aiplus_tone_index"]
                if (__aiplusToneIndex == null) {
                    throw IllegalArgumentException("Argument \"aiplus_tone_index\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"aiplus_tone_index\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast the nullable locals to non-null types, so they pass
            // straight to the constructor.
            return AudioTranslationFragmentArgs(__debounceDuration, __throttleDuration,
                    __isAiplusAvailable, __aiplusToneIndex)
        }
    }
}
