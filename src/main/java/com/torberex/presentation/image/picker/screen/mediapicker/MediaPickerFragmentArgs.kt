/*
 * Carries the three required navigation arguments of the media picker and converts them to and
 * from a Bundle or a SavedStateHandle. The two writers store each field under a fixed string key
 * and the two readers look up the same keys, so a key renamed in one method must be renamed in all
 * four. Both readers throw IllegalArgumentException when any argument is absent, and the handle
 * reader also rejects a key that is present with a null value; no argument has a default.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MediaPickerFragmentArgs(
    val eventId: Int,
    val maxCount: Int,
    val isCollectWithNoText: Boolean
) : NavArgs {
    /**
     * Builds a fresh Bundle with the primitive put methods, so fromBundle can read each value back
     * with getInt or getBoolean.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("max_count", this.maxCount)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    /**
     * Uses the same three keys as toBundle but stores boxed values; fromSavedStateHandle reads
     * them back with the indexed get.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("event_id", this.eventId)
        result.set("max_count", this.maxCount)
        result.set("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaPickerFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MediaPickerFragmentArgs::class.java.classLoader
            val _arg_eventId : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a real event id.
            if (bundle.containsKey("event_id")) {
                _arg_eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val _arg_maxCount : Int
            if (bundle.containsKey("max_count")) {
                _arg_maxCount = bundle.getInt("max_count")
            } else {
                throw IllegalArgumentException("Required argument \"max_count\" is missing and does not have an android:defaultValue")
            }
            val _arg_isCollectWithNoText : Boolean
            // Same presence check as above, since getBoolean returns false for a missing key.
            if (bundle.containsKey("is_collect_with_no_text")) {
                _arg_isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            return MediaPickerFragmentArgs(_arg_eventId, _arg_maxCount, _arg_isCollectWithNoText)
        }

        /**
         * A SavedStateHandle can hold a key whose value is null, so each argument is checked first
         * for presence and then for null before it is used.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MediaPickerFragmentArgs {
            val _arg_eventId : Int?
            if (savedStateHandle.contains("event_id")) {
                // The indexed get infers Int? from the declared type; after the null check below,
                // the value is smart-cast to Int for the constructor call.
                _arg_eventId = savedStateHandle["event_id"]
                if (_arg_eventId == null) {
                    throw IllegalArgumentException("Argument \"event_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val _arg_maxCount : Int?
            if (savedStateHandle.contains("max_count")) {
                _arg_maxCount = savedStateHandle["max_count"]
                if (_arg_maxCount == null) {
                    throw IllegalArgumentException("Argument \"max_count\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"max_count\" is missing and does not have an android:defaultValue")
            }
            val _arg_isCollectWithNoText : Boolean?
            if (savedStateHandle.contains("is_collect_with_no_text")) {
                _arg_isCollectWithNoText = savedStateHandle["is_collect_with_no_text"]
                if (_arg_isCollectWithNoText == null) {
                    throw IllegalArgumentException("Argument \"is_collect_with_no_text\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            return MediaPickerFragmentArgs(_arg_eventId, _arg_maxCount, _arg_isCollectWithNoText)
        }
    }
}
