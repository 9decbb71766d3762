/*
 * Wraps one required argument, a Long feed card id, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "feed_card_id". The writing and reading methods must agree on
 * that key, and reading throws IllegalArgumentException when the key is absent.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TutorialEndFragmentArgs(
  val feedCardId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("feed_card_id", this.feedCardId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("feed_card_id", this.feedCardId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TutorialEndFragmentArgs {
      bundle.setClassLoader(TutorialEndFragmentArgs::class.java.classLoader)
      val __feedCardId : Long
      // The key is checked first because getLong returns 0 for a missing key, which would
      // otherwise pass silently as an id.
      if (bundle.containsKey("feed_card_id")) {
        __feedCardId = bundle.getLong("feed_card_id")
      } else {
        throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
      }
      return TutorialEndFragmentArgs(__feedCardId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TutorialEndFragmentArgs {
      val __feedCardId : Long?
      if (savedStateHandle.contains("feed_card_id")) {
        __feedCardId = savedStateHandle["feed_card_id"]
        // A key that is present but holds null is also rejected, since the id field is a non-null
        // Long.
        if (__feedCardId == null) {
          throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
      }
      return TutorialEndFragmentArgs(__feedCardId)
    }
  }
}
