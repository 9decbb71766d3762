/*
 * Carries this fragment's two required navigation arguments, a feed card id and a no-text flag. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "feed_card_id" and
 * "is_collect_with_no_text". Writers and readers use the same keys, so a round trip rebuilds an
 * equal data-class value. Both readers throw IllegalArgumentException for a missing key, and the
 * SavedStateHandle reader also throws for a stored null.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ImageCollectsFragmentArgs(
    public val feedCardId: Long,
    public val isCollectWithNoText: Boolean,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("feed_card_id", this.feedCardId)
        result.set("is_collect_with_no_text", this.isCollectWithNoText)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ImageCollectsFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.classLoader = ImageCollectsFragmentArgs::class.java.classLoader
            val __feedCardId : Long
            // The key check is needed because getLong returns 0 for an absent key, which would
            // pass as a real id of 0 instead of failing.
            if (bundle.containsKey("feed_card_id")) {
                __feedCardId = bundle.getLong("feed_card_id")
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            val __isCollectWithNoText : Boolean
            // Likewise, getBoolean returns false for an absent key, so without this check the flag
            // would silently default to false.
            if (bundle.containsKey("is_collect_with_no_text")) {
                __isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            return ImageCollectsFragmentArgs(__feedCardId, __isCollectWithNoText)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageCollectsFragmentArgs {
            // Nullable because SavedStateHandle's get returns T?; a present key that holds null is
            // rejected separately from a missing one.
            val __feedCardId : Long?
            if (savedStateHandle.contains("feed_card_id")) {
                __feedCardId = savedStateHandle["feed_card_id"]
                if (__feedCardId == null) {
                    throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            val __isCollectWithNoText : Boolean?
            if (savedStateHandle.contains("is_collect_with_no_text")) {
                __isCollectWithNoText = savedStateHandle["is_collect_with_no_text"]
                if (__isCollectWithNoText == null) {
                    throw IllegalArgumentException("Argument \"is_collect_with_no_text\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
            }
            // Every missing or null path has thrown, so Kotlin smart-casts both locals to non-null
            // Long and Boolean here.
            return ImageCollectsFragmentArgs(__feedCardId, __isCollectWithNoText)
        }
    }
}
