/*
 * Converts the one required Long argument, stored under the key "feed_card_id", between a typed
 * value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * value, and the two companion factories read it back. Both factories throw
 * IllegalArgumentException when the key is absent, so the writer and reader must use the same key
 * string.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SttQcPlayFragmentArgs(
    val feedCardId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("feed_card_id", this.feedCardId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("feed_card_id", this.feedCardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SttQcPlayFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = SttQcPlayFragmentArgs::class.java.classLoader
            val __feedCardId : Long
            // The containsKey check is needed because getLong returns 0L for a missing key, which
            // would silently turn into card id 0.
            if (bundle.containsKey("feed_card_id")) {
                __feedCardId = bundle.getLong("feed_card_id")
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return SttQcPlayFragmentArgs(__feedCardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SttQcPlayFragmentArgs {
            val __feedCardId : Long?
            if (savedStateHandle.contains("feed_card_id")) {
                __feedCardId = savedStateHandle["feed_card_id"]
                // A SavedStateHandle can hold an explicit null under a present key, and that is
                // rejected here because feedCardId is a non-null Long.
                if (__feedCardId == null) {
                    throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return SttQcPlayFragmentArgs(__feedCardId)
        }
    }
}
