/*
 * Carries the two required arguments of the image-collect info screen, an event id and a no-text
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys "event_id" and
 * "is_collect_with_no_text". The from* factories reject input that lacks either key, so a round
 * trip through toBundle/fromBundle or toSavedStateHandle/fromSavedStateHandle gives back an equal
 * instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageCollectInfoFragmentArgs(
    val eventId: Int,
    val isCollectWithNoText: Boolean
) : NavArgs {
    /**
     * Writes both values under the same keys that fromBundle reads, so fromBundle(args.toBundle())
     * equals args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("event_id", this.eventId)
        result.set("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageCollectInfoFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = ImageCollectInfoFragmentArgs::class.java.classLoader
            val __eventId: Int
            // The key is checked first because getInt returns 0 for an absent key, and that could
            // not be told apart from a real event id of 0.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }

            val __isCollectWithNoText: Boolean
            // Same reasoning as above: getBoolean returns false for an absent key.
            if (bundle.containsKey("is_collect_with_no_text")) {
                __isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }

            return ImageCollectInfoFragmentArgs(
                eventId = __eventId, isCollectWithNoText = __isCollectWithNoText
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageCollectInfoFragmentArgs {
            // A handle holds boxed values, so a key can be present yet map to null; that case
            // throws its own error, separate from the missing-key error.
            val __eventId: Int?
            if (savedStateHandle.contains("event_id")) {
                __eventId = savedStateHandle["event_id"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"event_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }

            val __isCollectWithNoText: Boolean?
            if (savedStateHandle.contains("is_collect_with_no_text")) {
                __isCollectWithNoText = savedStateHandle["is_collect_with_no_text"]
                if (__isCollectWithNoText == null) {
                    throw IllegalArgumentException("Argument \"is_collect_with_no_text\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }

            return ImageCollectInfoFragmentArgs(
                eventId = __eventId, isCollectWithNoText = __isCollectWithNoText
            )
        }
    }
}
