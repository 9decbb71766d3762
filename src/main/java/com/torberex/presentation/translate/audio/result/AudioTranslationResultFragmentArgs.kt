/*
 * Carries the seven values that the audio translation result screen needs, and converts them to
 * and from a Bundle or a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle
 * write every field, and fromBundle and fromSavedStateHandle read each one back. The readers throw
 * IllegalArgumentException when a key is absent, or when a reference or boxed value under it is
 * null. None of the arguments has a default, so a writer must supply all seven keys. Writers and
 * readers look keys up by the exact same strings, so renaming a key on one side only breaks the
 * round trip.
 */
package com.torberex.presentation.translate.audio.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because this is a data class, equals, hashCode and copy cover all seven properties, so two
 * argument sets compare equal only when every field matches.
 */
data class AudioTranslationResultFragmentArgs(
    val sttResult: String,
    val recordingFilePath: String,
    val duration: Float,
    val debounceDuration: Long,
    val throttleDuration: Long,
    val isAiplusAvailable: Boolean,
    val aiplusToneIndex: Int
) : NavArgs {
    /**
     * Each field is stored with its typed put call, so fromBundle's getFloat, getLong, getBoolean
     * and getInt find the value under the type it was written with, and fromBundle(toBundle())
     * gives back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sttResult", this.sttResult)
        result.putString("recordingFilePath", this.recordingFilePath)
        result.putFloat("duration", this.duration)
        // Keys mix camelCase and snake_case, and each reader must use these exact spellings.
        result.putLong("debounce_duration", this.debounceDuration)
        result.putLong("throttle_duration", this.throttleDuration)
        result.putBoolean("is_aiplus_available", this.isAiplusAvailable)
        result.putInt("aiplus_tone_index", this.aiplusToneIndex)
        return result
    }

    /**
     * Uses the same keys as toBundle, so a handle built here can be read by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sttResult"] = this.sttResult
        result["recordingFilePath"] = this.recordingFilePath
        // Primitives are stored boxed in the handle, and fromSavedStateHandle reads them back as
        // nullable types.
        result["duration"] = this.duration
        result["debounce_duration"] = this.debounceDuration
        result["throttle_duration"] = this.throttleDuration
        result["is_aiplus_available"] = this.isAiplusAvailable
        result["aiplus_tone_index"] = this.aiplusToneIndex
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudioTranslationResultFragmentArgs {
            // Sets the class loader the bundle uses when it unparcels its contents, before any
            // value is read.
            bundle.classLoader = AudioTranslationResultFragmentArgs::class.java.classLoader
            // Fields are checked in declaration order, so the exception names the first missing or
            // null argument, and later keys are not examined.
            val sttResult: String?
            if (bundle.containsKey("sttResult")) {
                // A key that is present but holds null gets its own message, distinct from the one
                // for an absent key.
                sttResult = bundle.getString("sttResult")
                if (sttResult == null) {
                    throw IllegalArgumentException("Argument \"sttResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sttResult\" is missing and does not have an android:defaultValue")
            }
            val recordingFilePath: String?
            if (bundle.containsKey("recordingFilePath")) {
                recordingFilePath = bundle.getString("recordingFilePath")
                if (recordingFilePath == null) {
                    throw IllegalArgumentException("Argument \"recordingFilePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingFilePath\" is missing and does not have an android:defaultValue")
            }
            val duration: Float
            if (bundle.containsKey("duration")) {
                // Bundle.getFloat returns 0f, not an error, when the key holds another type. For
                // example, putInt("duration", 3) followed by this read yields 0.0f.
                duration = bundle.getFloat("duration")
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            val debounceDuration: Long
            if (bundle.containsKey("debounce_duration")) {
                // The same type-mismatch rule applies here: a value stored under another type
                // reads as 0L.
                debounceDuration = bundle.getLong("debounce_duration")
            } else {
                throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
            }
            val throttleDuration: Long
            if (bundle.containsKey("throttle_duration")) {
                throttleDuration = bundle.getLong("throttle_duration")
            } else {
                throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
            }
            val isAiplusAvailable: Boolean
            if (bundle.containsKey("is_aiplus_available")) {
                // A value of another type stored under this key reads as false rather than
                // failing.
                isAiplusAvailable = bundle.getBoolean("is_aiplus_available")
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            val aiplusToneIndex: Int
            if (bundle.containsKey("aiplus_tone_index")) {
                // A value of another type stored under this key reads as 0, so only an absent key
                // raises an error here.
                aiplusToneIndex = bundle.getInt("aiplus_tone_index")
            } else {
                throw IllegalArgumentException("Required argument \"aiplus_tone_index\" is missing and does not have an android:defaultValue")
            }
            return AudioTranslationResultFragmentArgs(
                sttResult,
                recordingFilePath,
                duration,
                debounceDuration,
                throttleDuration,
                isAiplusAvailable,
                aiplusToneIndex
            )
        }

        /**
         * Unlike fromBundle, primitives are read as nullable boxed values, so an explicit null
         * stored under a present key throws instead of becoming 0 or false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AudioTranslationResultFragmentArgs {
            val sttResult: String?
            if (savedStateHandle.contains("sttResult")) {
                sttResult = savedStateHandle.get<String?>("sttResult")
                if (sttResult == null) {
                    throw IllegalArgumentException("Argument \"sttResult\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sttResult\" is missing and does not have an android:defaultValue")
            }
            val recordingFilePath: String?
            if (savedStateHandle.contains("recordingFilePath")) {
                recordingFilePath = savedStateHandle.get<String?>("recordingFilePath")
                if (recordingFilePath == null) {
                    throw IllegalArgumentException("Argument \"recordingFilePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingFilePath\" is missing and does not have an android:defaultValue")
            }
            val duration: Float
            if (savedStateHandle.contains("duration")) {
                // The elvis throw handles a key that exists but holds null. An absent key is
                // caught by the contains check first, so the two cases give different messages.
                duration = savedStateHandle.get<Float?>("duration") ?: throw IllegalArgumentException("Argument \"duration\" of type float does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            val debounceDuration: Long
            if (savedStateHandle.contains("debounce_duration")) {
                debounceDuration = savedStateHandle.get<Long?>("debounce_duration") ?: throw IllegalArgumentException("Argument \"debounce_duration\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
            }
            val throttleDuration: Long
            if (savedStateHandle.contains("throttle_duration")) {
                throttleDuration = savedStateHandle.get<Long?>("throttle_duration") ?: throw IllegalArgumentException("Argument \"throttle_duration\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
            }
            val isAiplusAvailable: Boolean
            if (savedStateHandle.contains("is_aiplus_available")) {
                isAiplusAvailable = savedStateHandle.get<Boolean?>("is_aiplus_available") ?: throw IllegalArgumentException("Argument \"is_aiplus_available\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
            }
            val aiplusToneIndex: Int
            if (savedStateHandle.contains("aiplus_tone_index")) {
                aiplusToneIndex = savedStateHandle.get<Int?>("aiplus_tone_index") ?: throw IllegalArgumentException("Argument \"aiplus_tone_index\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"aiplus_tone_index\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all seven checks pass, so each local is definitely assigned and
            // non-null.
            return AudioTranslationResultFragmentArgs(
                sttResult,
                recordingFilePath,
                duration,
                debounceDuration,
                throttleDuration,
                isAiplusAvailable,
                aiplusToneIndex
            )
        }
    }
}
