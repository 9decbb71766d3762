/*
 * Carries the three navigation arguments of the arcade play host screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same three string keys. Writers and readers must
 * agree on each key and its type: an Int written under "native_language_id" is read back with
 * getInt, and a Long under "feed_card_id" with getLong. Both readers throw
 * IllegalArgumentException when a key is absent rather than falling back to a default. The
 * SavedStateHandle reader also rejects a key that is present but holds null.
 */
package com.torberex.presentation.arcade.screen.play

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ArcadePlayHostFragmentArgs(
    val nativeLanguageId: Int,
    val learningLanguageId: Int,
    val feedCardId: Long
) : NavArgs {
    /**
     * Writes each property under the key fromBundle reads, so args (1, 2, 42L) survive a round
     * trip unchanged.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("native_language_id", this.nativeLanguageId)
        result.putInt("learning_language_id", this.learningLanguageId)
        result.putLong("feed_card_id", this.feedCardId)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance from
     * the returned handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["native_language_id"] = this.nativeLanguageId
        result["learning_language_id"] = this.learningLanguageId
        result["feed_card_id"] = this.feedCardId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArcadePlayHostFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = ArcadePlayHostFragmentArgs::class.java.classLoader
            val __nativeLanguageId : Int
            // The containsKey check is needed because getInt returns 0 for an absent key, which
            // would silently turn a missing argument into language id 0.
            if (bundle.containsKey("native_language_id")) {
                __nativeLanguageId = bundle.getInt("native_language_id")
            } else {
                throw IllegalArgumentException("Required argument \"native_language_id\" is missing and does not have an android:defaultValue")
            }
            val __learningLanguageId : Int
            if (bundle.containsKey("learning_language_id")) {
                __learningLanguageId = bundle.getInt("learning_language_id")
            } else {
                throw IllegalArgumentException("Required argument \"learning_language_id\" is missing and does not have an android:defaultValue")
            }
            val __feedCardId : Long
            // Same reason as above: getLong returns 0L for an absent key.
            if (bundle.containsKey("feed_card_id")) {
                __feedCardId = bundle.getLong("feed_card_id")
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return ArcadePlayHostFragmentArgs(__nativeLanguageId, __learningLanguageId, __feedCardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ArcadePlayHostFragmentArgs {
            // Declared nullable because reading from SavedStateHandle yields a nullable value; the
            // null check below smart-casts it to Int for the constructor call.
            val __nativeLanguageId : Int?
            if (savedStateHandle.contains("native_language_id")) {
                __nativeLanguageId = savedStateHandle["native_language_id"]
                if (__nativeLanguageId == null) {
                    throw IllegalArgumentException("Argument \"native_language_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"native_language_id\" is missing and does not have an android:defaultValue")
            }
            val __learningLanguageId : Int?
            if (savedStateHandle.contains("learning_language_id")) {
                __learningLanguageId = savedStateHandle["learning_language_id"]
                if (__learningLanguageId == null) {
                    throw IllegalArgumentException("Argument \"learning_language_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learning_language_id\" is missing and does not have an android:defaultValue")
            }
            val __feedCardId : Long?
            if (savedStateHandle.contains("feed_card_id")) {
                __feedCardId = savedStateHandle["feed_card_id"]
                // A key can exist with a null value in a SavedStateHandle, so presence alone does
                // not guarantee a usable Long.
                if (__feedCardId == null) {
                    throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return ArcadePlayHostFragmentArgs(__nativeLanguageId, __learningLanguageId,
                    __feedCardId)
        }
    }
}
