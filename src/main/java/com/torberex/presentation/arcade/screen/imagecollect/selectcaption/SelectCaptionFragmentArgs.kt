/*
 * Carries the fragment's two required navigation arguments, an event id and a no-text flag, and
 * converts them to and from a Bundle or a SavedStateHandle. Every path uses the keys "event_id"
 * and "is_collect_with_no_text", so values written by toBundle or toSavedStateHandle read back
 * unchanged through the matching companion factory. Reading never falls back to a default: an
 * absent key throws IllegalArgumentException.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SelectCaptionFragmentArgs(
  public val eventId: Int,
  public val isCollectWithNoText: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("event_id", this.eventId)
    result.putBoolean("is_collect_with_no_text", this.isCollectWithNoText)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["event_id"] = this.eventId
    result["is_collect_with_no_text"] = this.isCollectWithNoText
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectCaptionFragmentArgs {
      bundle.setClassLoader(SelectCaptionFragmentArgs::class.java.classLoader)
      val __eventId : Int
      if (bundle.containsKey("event_id")) {
        // The key is checked first because getInt returns 0 for a missing key, which would look
        // the same as a real event id of 0. getBoolean likewise returns false for a missing flag.
        __eventId = bundle.getInt("event_id")
      } else {
        throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
      }
      val __isCollectWithNoText : Boolean
      if (bundle.containsKey("is_collect_with_no_text")) {
        __isCollectWithNoText = bundle.getBoolean("is_collect_with_no_text")
      } else {
        throw IllegalArgumentException("Required argument \"is_collect_with_no_text\" is missing and does not have an android:defaultValue")
      }
      return SelectCaptionFragmentArgs(__eventId, __isCollectWithNoText)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCaptionFragmentArgs {
      val __eventId : Int?
      if (savedStateHandle.contains("event_id")) {
        __eventId = savedStateHandle["event_id"]
        // A SavedStateHandle can hold an explicit null under a present key, so presence and
        // non-null are checked separately. A stored null for either argument throws instead of
        // reaching the non-nullable constructor.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"event_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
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
      // After the null checks, both locals are smart-cast to non-null types, so the constructor
      // accepts them.
      return SelectCaptionFragmentArgs(__eventId, __isCollectWithNoText)
    }
  }
}
