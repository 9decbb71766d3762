/*
 * Holds the one required feed card id for the speaking play destination. It writes and reads the
 * id through a Bundle or a SavedStateHandle, using the same "feed_card_id" key in every path. Both
 * read paths throw IllegalArgumentException when the key is absent, since the argument has no
 * default.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SpeakingPlayFragmentArgs(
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
        fun fromBundle(bundle: Bundle): SpeakingPlayFragmentArgs {
            bundle.setClassLoader(SpeakingPlayFragmentArgs::class.java.classLoader)
            val __feedCardId : Long
            if (bundle.containsKey("feed_card_id")) {
                // containsKey is checked first because getLong alone would return 0 for a missing
                // key and hide the error.
                __feedCardId = bundle.getLong("feed_card_id")
            } else {
                throw IllegalArgumentException(
                        "Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return SpeakingPlayFragmentArgs(__feedCardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpeakingPlayFragmentArgs {
            val __feedCardId : Long?
            if (savedStateHandle.contains("feed_card_id")) {
                __feedCardId = savedStateHandle["feed_card_id"]
                // A SavedStateHandle can hold null under a present key. The id is a long, so null
                // is rejected rather than defaulted.
                if (__feedCardId == null) {
                    throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            // At this point the id is known to be non-null, because the null and missing cases
            // both threw above.
            return SpeakingPlayFragmentArgs(__feedCardId)
        }
    }
}
