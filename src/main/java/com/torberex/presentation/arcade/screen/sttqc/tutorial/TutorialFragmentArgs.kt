/*
 * Holds the single feed card id argument for the tutorial destination and moves it to and from a
 * Bundle or a SavedStateHandle under the key feed_card_id. Both readers require the key and throw
 * IllegalArgumentException when it is absent.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TutorialFragmentArgs(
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
        fun fromBundle(bundle: Bundle): TutorialFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.classLoader = TutorialFragmentArgs::class.java.classLoader
            val __feedCardId : Long
            // The key is checked first because getLong returns 0 for a missing key, which would
            // otherwise yield feed card id 0 with no error.
            if (bundle.containsKey("feed_card_id")) {
                __feedCardId = bundle.getLong("feed_card_id")
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return TutorialFragmentArgs(__feedCardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TutorialFragmentArgs {
            val __feedCardId : Long?
            if (savedStateHandle.contains("feed_card_id")) {
                __feedCardId = savedStateHandle["feed_card_id"]
                // A key that is present but mapped to null is rejected, because the id must be a
                // non-null Long.
                if (__feedCardId == null) {
                    throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
            }
            return TutorialFragmentArgs(__feedCardId)
        }
    }
}
