/*
 * Carries the required arcade type argument of the level info destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "arcade_type". Each direction picks Parcelable
 * or Serializable storage by checking the ArcadeType class itself, trying Parcelable first, and
 * throws UnsupportedOperationException when it is neither. Reading back throws
 * IllegalArgumentException when the key is absent or holds null, so every instance built by the
 * readers has a non-null type.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.torberex.presentation.common.model.ArcadeType

import java.io.Serializable

data class LevelInfoFragmentArgs(
  val arcadeType: ArcadeType
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the value, so every call takes the same
    // branch. An enum that is not Parcelable lands in the Serializable branch because Java enums
    // implement Serializable.
    if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.putParcelable("arcade_type", this.arcadeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.putSerializable("arcade_type", this.arcadeType as Serializable)
    } else {
      throw UnsupportedOperationException(ArcadeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and branch order, so fromSavedStateHandle can read the
   * result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.set("arcade_type", this.arcadeType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
      result.set("arcade_type", this.arcadeType as Serializable)
    } else {
      throw UnsupportedOperationException(ArcadeType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LevelInfoFragmentArgs {
      // Sets the class loader before reading so that a Parcelable value can be unmarshalled with
      // this app's classes.
      bundle.classLoader = LevelInfoFragmentArgs::class.java.classLoader
      val __arcadeType : ArcadeType?
      if (bundle.containsKey("arcade_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          __arcadeType = bundle.get("arcade_type") as ArcadeType?
        } else {
          throw UnsupportedOperationException(ArcadeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, and each
        // case gives its own message.
        if (__arcadeType == null) {
          throw IllegalArgumentException("Argument \"arcade_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arcade_type\" is missing and does not have an android:defaultValue")
      }
      return LevelInfoFragmentArgs(__arcadeType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LevelInfoFragmentArgs {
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
      return LevelInfoFragmentArgs(__arcadeType)
    }
  }
}
