/*
 * Holds the edit screen's arguments (three string arrays, a voice file URL and two flags) and
 * converts them to and from a Bundle and a SavedStateHandle. Both writers use the same six
 * snake_case keys that both readers look up, so a value written by one side reads back through the
 * matching reader. The readers require every key except is_tutorial, which falls back to false.
 * They throw IllegalArgumentException for a missing required key or a null value where a non-null
 * one is declared.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The generated equals and hashCode compare the array properties by reference, so two instances
 * with equal array contents are not equal.
 */
data class SttQcEditFragmentArgs(
    val origins: Array<String>,
    val targets: Array<String>,
    val answers: Array<String>,
    val voiceFileUrl: String,
    val isOriginArabic: Boolean,
    val isTutorial: Boolean = false
) : NavArgs {
    /**
     * The key strings here must stay identical to those read in fromBundle, or a round trip will
     * fail as a missing argument.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("origins", this.origins)
        result.putStringArray("targets", this.targets)
        result.putStringArray("answers", this.answers)
        result.putBoolean("is_tutorial", this.isTutorial)
        result.putString("voice_file_url", this.voiceFileUrl)
        result.putBoolean("is_origin_arabic", this.isOriginArabic)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("origins", this.origins)
        result.set("targets", this.targets)
        result.set("answers", this.answers)
        result.set("is_tutorial", this.isTutorial)
        result.set("voice_file_url", this.voiceFileUrl)
        result.set("is_origin_arabic", this.isOriginArabic)
        return result
    }

    companion object {
        /**
         * Setting the class loader before any read lets the bundle unparcel its contents with this
         * class's loader.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SttQcEditFragmentArgs {
            bundle.classLoader = SttQcEditFragmentArgs::class.java.classLoader
            // A key that is present but holds null gets a different message from a missing key, so
            // the two cases can be told apart.
            val origins: Array<String>?
            if (bundle.containsKey("origins")) {
                origins = bundle.getStringArray("origins")
                if (origins == null) {
                    throw IllegalArgumentException("Argument \"origins\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origins\" is missing and does not have an android:defaultValue")
            }
            val targets: Array<String>?
            if (bundle.containsKey("targets")) {
                targets = bundle.getStringArray("targets")
                if (targets == null) {
                    throw IllegalArgumentException("Argument \"targets\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"targets\" is missing and does not have an android:defaultValue")
            }
            val answers: Array<String>?
            if (bundle.containsKey("answers")) {
                answers = bundle.getStringArray("answers")
                if (answers == null) {
                    throw IllegalArgumentException("Argument \"answers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"answers\" is missing and does not have an android:defaultValue")
            }
            // This is the only optional key: when it is absent the value is false, matching the
            // constructor default.
            val isTutorial = if (bundle.containsKey("is_tutorial")) bundle.getBoolean("is_tutorial") else false
            val voiceFileUrl: String?
            if (bundle.containsKey("voice_file_url")) {
                voiceFileUrl = bundle.getString("voice_file_url")
                if (voiceFileUrl == null) {
                    throw IllegalArgumentException("Argument \"voice_file_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voice_file_url\" is missing and does not have an android:defaultValue")
            }
            // This flag is required, unlike is_tutorial. It needs no null check, because
            // getBoolean returns a primitive.
            val isOriginArabic: Boolean
            if (bundle.containsKey("is_origin_arabic")) {
                isOriginArabic = bundle.getBoolean("is_origin_arabic")
            } else {
                throw IllegalArgumentException("Required argument \"is_origin_arabic\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position in constructor order, which puts isTutorial last
            // even though it was read fourth.
            return SttQcEditFragmentArgs(origins, targets, answers, voiceFileUrl, isOriginArabic, isTutorial)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SttQcEditFragmentArgs {
            val origins: Array<String>?
            if (savedStateHandle.contains("origins")) {
                origins = savedStateHandle.get<Array<String>?>("origins")
                if (origins == null) {
                    throw IllegalArgumentException("Argument \"origins\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origins\" is missing and does not have an android:defaultValue")
            }
            val targets: Array<String>?
            if (savedStateHandle.contains("targets")) {
                targets = savedStateHandle.get<Array<String>?>("targets")
                if (targets == null) {
                    throw IllegalArgumentException("Argument \"targets\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"targets\" is missing and does not have an android:defaultValue")
            }
            val answers: Array<String>?
            if (savedStateHandle.contains("answers")) {
                answers = savedStateHandle.get<Array<String>?>("answers")
                if (answers == null) {
                    throw IllegalArgumentException("Argument \"answers\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"answers\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null throws here, while an absent key yields false. For
            // example, is_tutorial set to null fails, but leaving it out gives false.
            val isTutorial = if (savedStateHandle.contains("is_tutorial")) {
                savedStateHandle.get<Boolean>("is_tutorial") ?: throw IllegalArgumentException("Argument \"is_tutorial\" of type boolean does not support null values")
            } else false
            val voiceFileUrl: String
            if (savedStateHandle.contains("voice_file_url")) {
                // The non-null declared type of voiceFileUrl fixes the type read here, and the
                // elvis operator turns a stored null into the exception.
                voiceFileUrl = savedStateHandle["voice_file_url"] ?: throw IllegalArgumentException("Argument \"voice_file_url\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"voice_file_url\" is missing and does not have an android:defaultValue")
            }
            val isOriginArabic: Boolean
            if (savedStateHandle.contains("is_origin_arabic")) {
                // The stored value is read as a nullable Boolean, and a null throws rather than
                // defaulting, because this flag is required.
                isOriginArabic = savedStateHandle["is_origin_arabic"] ?: throw IllegalArgumentException("Argument \"is_origin_arabic\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"is_origin_arabic\" is missing and does not have an android:defaultValue")
            }
            // Same positional order as fromBundle, with isTutorial last.
            return SttQcEditFragmentArgs(origins, targets, answers, voiceFileUrl, isOriginArabic, isTutorial)
        }
    }
}
