/*
 * Holds the two required navigation arguments for the objection screen, the card id and the reason
 * id. It converts them to and from a Bundle and a SavedStateHandle under the keys "card_id" and
 * "reason_id". Reading with either fromBundle or fromSavedStateHandle throws
 * IllegalArgumentException when a key is missing, so the fragment's navArgs() access fails fast
 * instead of going on with made-up ids.
 */
package com.torberex.presentation.arcade.screen.objection

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArcadeCardObjectionFragmentArgs(
  val cardId: Long,
  val reasonId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("card_id", this.cardId)
    result.putLong("reason_id", this.reasonId)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["card_id"] = this.cardId
    result["reason_id"] = this.reasonId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArcadeCardObjectionFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = ArcadeCardObjectionFragmentArgs::class.java.classLoader
      val __cardId : Long
      // Bundle.getLong returns 0 for an absent key, so the containsKey check is what turns a
      // missing argument into an error instead of card id 0.
      if (bundle.containsKey("card_id")) {
        __cardId = bundle.getLong("card_id")
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      val __reasonId : Long
      if (bundle.containsKey("reason_id")) {
        __reasonId = bundle.getLong("reason_id")
      } else {
        throw IllegalArgumentException("Required argument \"reason_id\" is missing and does not have an android:defaultValue")
      }
      return ArcadeCardObjectionFragmentArgs(__cardId, __reasonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ArcadeCardObjectionFragmentArgs {
      // The value is nullable because SavedStateHandle.get returns T?; a key that is present but
      // holds null is rejected as well as an absent key.
      val __cardId : Long?
      if (savedStateHandle.contains("card_id")) {
        __cardId = savedStateHandle["card_id"]
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      val __reasonId : Long?
      if (savedStateHandle.contains("reason_id")) {
        __reasonId = savedStateHandle["reason_id"]
        if (__reasonId == null) {
          throw IllegalArgumentException("Argument \"reason_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reason_id\" is missing and does not have an android:defaultValue")
      }
      return ArcadeCardObjectionFragmentArgs(__cardId, __reasonId)
    }
  }
}
