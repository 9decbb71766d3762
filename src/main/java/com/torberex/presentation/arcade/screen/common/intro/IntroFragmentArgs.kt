/*
 * Carries the intro destination's two required arguments, an ArcadeType and a feed card id, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys arcade_type and
 * feed_card_id. The to-methods write both keys, and the from-methods check each key and throw
 * IllegalArgumentException when one is missing or null. The ArcadeType class, not the value,
 * decides how arcade_type is stored, so every call in one build takes the same branch.
 */
package com.torberex.presentation.arcade.screen.common.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ArcadeType
import java.io.Serializable

data class IntroFragmentArgs(
  val arcadeType: ArcadeType,
  val feedCardId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that is both Parcelable and Serializable is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.putParcelable("arcade_type", this.arcadeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.putSerializable("arcade_type", this.arcadeType as Serializable)
    } else {
      // Reached only if ArcadeType is neither Parcelable nor Serializable; the same class check
      // guards all four conversions.
      throw UnsupportedOperationException(ArcadeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("feed_card_id", this.feedCardId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.set("arcade_type", this.arcadeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.set("arcade_type", this.arcadeType as Serializable)
    } else {
      throw UnsupportedOperationException(ArcadeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("feed_card_id", this.feedCardId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IntroFragmentArgs {
      // Setting the class loader lets the bundle unmarshal an arcade_type value whose class comes
      // from this module's loader.
      bundle.classLoader = IntroFragmentArgs::class.java.classLoader
      val __arcadeType : ArcadeType?
      if (bundle.containsKey("arcade_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          // Either storage form is read with a plain get and a cast, so whichever branch toBundle
          // took, the value comes back as ArcadeType.
          __arcadeType = bundle.get("arcade_type") as ArcadeType?
        } else {
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__arcadeType == null) {
          throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
      }
      val __feedCardId : Long
      if (bundle.containsKey("feed_card_id")) {
        // containsKey was checked first, but getLong still returns 0 if the stored value is null
        // or not a Long, so this path never sees null; fromSavedStateHandle instead reads a Long?
        // and rejects null.
        __feedCardId = bundle.getLong("feed_card_id")
      } else {
        throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
      }
      return IntroFragmentArgs(__arcadeType, __feedCardId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroFragmentArgs {
      val __arcadeType : ArcadeType?
      if (savedStateHandle.contains("arcade_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          __arcadeType = savedStateHandle.get<ArcadeType?>("arcade_type")
        } else {
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__arcadeType == null) {
          throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
      }
      val __feedCardId : Long?
      if (savedStateHandle.contains("feed_card_id")) {
        __feedCardId = savedStateHandle.get<Long?>("feed_card_id")
        if (__feedCardId == null) {
          throw IllegalArgumentException("Argument \"feed_card_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feed_card_id\" is missing and does not have an android:defaultValue")
      }
      // Example: toSavedStateHandle with feedCardId 42 puts 42 under feed_card_id, and this method
      // returns an equal IntroFragmentArgs.
      return IntroFragmentArgs(__arcadeType, __feedCardId)
    }
  }
}
