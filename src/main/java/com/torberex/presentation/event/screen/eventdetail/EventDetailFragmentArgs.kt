/*
 * Holds the one required VoiceEvent argument of the event detail screen and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "voice_event". Writers try Parcelable first,
 * then Serializable, and throw UnsupportedOperationException if VoiceEvent is neither. Readers
 * check that the key exists and that its value is non-null, so a missing or null entry fails with
 * IllegalArgumentException instead of producing args.
 */
package com.torberex.presentation.event.screen.eventdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.event.model.VoiceEvent
import java.io.Serializable

data class EventDetailFragmentArgs(
  val voiceEvent: VoiceEvent,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the runtime value, so every call takes the same
    // branch. If VoiceEvent implemented both interfaces, Parcelable would win.
    if (Parcelable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
      result.putParcelable("voice_event", this.voiceEvent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
      result.putSerializable("voice_event", this.voiceEvent as Serializable)
    } else {
      throw UnsupportedOperationException(VoiceEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and branch order as toBundle, so fromSavedStateHandle can read back what
   * this method writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
      result.set("voice_event", this.voiceEvent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
      result.set("voice_event", this.voiceEvent as Serializable)
    } else {
      throw UnsupportedOperationException(VoiceEvent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
      // Sets the class loader before any read so the bundle can find VoiceEvent's class when it
      // restores the stored value.
      bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
      val __voiceEvent : VoiceEvent?
      if (bundle.containsKey("voice_event")) {
        if (Parcelable::class.java.isAssignableFrom(VoiceEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
          // Reads with an untyped get and then casts, so a non-null value of another type under
          // this key throws ClassCastException at this line.
          __voiceEvent = bundle.get("voice_event") as VoiceEvent?
        } else {
          throw UnsupportedOperationException(VoiceEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported apart from a missing key, so each error
        // message names its real cause.
        if (__voiceEvent == null) {
          throw IllegalArgumentException("Argument \"voice_event\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without "voice_event" cannot produce args at
        // all.
        throw IllegalArgumentException("Required argument \"voice_event\" is missing and does not have an android:defaultValue")
      }
      return EventDetailFragmentArgs(__voiceEvent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailFragmentArgs {
      val __voiceEvent : VoiceEvent?
      if (savedStateHandle.contains("voice_event")) {
        if (Parcelable::class.java.isAssignableFrom(VoiceEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(VoiceEvent::class.java)) {
          __voiceEvent = savedStateHandle.get<VoiceEvent?>("voice_event")
        } else {
          throw UnsupportedOperationException(VoiceEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same two-step check as fromBundle applies: first the key must be present, then its
        // value must be non-null.
        if (__voiceEvent == null) {
          throw IllegalArgumentException("Argument \"voice_event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voice_event\" is missing and does not have an android:defaultValue")
      }
      return EventDetailFragmentArgs(__voiceEvent)
    }
  }
}
