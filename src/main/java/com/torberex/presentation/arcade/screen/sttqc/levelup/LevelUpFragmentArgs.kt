/*
 * Carries the level-up screen's four navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle. The writers (toBundle, toSavedStateHandle) and readers (fromBundle,
 * fromSavedStateHandle) share the keys level_up_type, prev_level, current_level and lottie_url. A
 * value written by one side can be read back by the other only while these keys stay the same in
 * all four methods. Each reader rejects a missing key or a null value with
 * IllegalArgumentException and never falls back to a default.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.SttQcPopupType
import java.io.Serializable

/**
 * All four properties are non-null, and both readers check this before construction, so an
 * instance never holds a missing level or URL.
 */
public data class LevelUpFragmentArgs(
  public val levelUpType: SttQcPopupType,
  public val prevLevel: Int,
  public val currentLevel: Int,
  public val lottieUrl: String,
) : NavArgs {
  /**
   * Builds a new Bundle on each call, storing levelUpType as Parcelable or Serializable and the
   * levels and URL as plain int and string entries.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the value, so every instance takes the same
    // branch; Parcelable is tried first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
      result.putParcelable("level_up_type", this.levelUpType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
      result.putSerializable("level_up_type", this.levelUpType as Serializable)
    } else {
      // Kotlin enums implement Serializable through java.lang.Enum, so an enum type never gets
      // here; only a type that implements neither interface does.
      throw UnsupportedOperationException(SttQcPopupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("prev_level", this.prevLevel)
    result.putInt("current_level", this.currentLevel)
    result.putString("lottie_url", this.lottieUrl)
    return result
  }

  /**
   * Mirrors toBundle key for key so fromSavedStateHandle can read back what is written here.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
      result.set("level_up_type", this.levelUpType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
      result.set("level_up_type", this.levelUpType as Serializable)
    } else {
      throw UnsupportedOperationException(SttQcPopupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("prev_level", this.prevLevel)
    result.set("current_level", this.currentLevel)
    result.set("lottie_url", this.lottieUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LevelUpFragmentArgs {
      // Points the bundle at this class's loader so that a Parcelable levelUpType can be
      // unmarshalled when get is called below.
      bundle.setClassLoader(LevelUpFragmentArgs::class.java.classLoader)
      val __levelUpType : SttQcPopupType?
      if (bundle.containsKey("level_up_type")) {
        if (Parcelable::class.java.isAssignableFrom(SttQcPopupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
          // bundle.get returns whatever object is stored under the key, so a value of another type
          // fails this cast with ClassCastException instead of IllegalArgumentException.
          __levelUpType = bundle.get("level_up_type") as SttQcPopupType?
        } else {
          throw UnsupportedOperationException(SttQcPopupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__levelUpType == null) {
          throw IllegalArgumentException("Argument \"level_up_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"level_up_type\" is missing and does not have an android:defaultValue")
      }
      val __prevLevel : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which could not
      // be told apart from a real level 0.
      if (bundle.containsKey("prev_level")) {
        __prevLevel = bundle.getInt("prev_level")
      } else {
        throw IllegalArgumentException("Required argument \"prev_level\" is missing and does not have an android:defaultValue")
      }
      val __currentLevel : Int
      if (bundle.containsKey("current_level")) {
        __currentLevel = bundle.getInt("current_level")
      } else {
        throw IllegalArgumentException("Required argument \"current_level\" is missing and does not have an android:defaultValue")
      }
      val __lottieUrl : String?
      if (bundle.containsKey("lottie_url")) {
        // getString returns null both for a stored null and for a non-string value, so both cases
        // end in the exception below.
        __lottieUrl = bundle.getString("lottie_url")
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle from toBundle with prevLevel 3 and currentLevel 4 passes every check and
      // gives equal args, but if prev_level is removed the read throws at that check.
      return LevelUpFragmentArgs(__levelUpType, __prevLevel, __currentLevel, __lottieUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LevelUpFragmentArgs {
      val __levelUpType : SttQcPopupType?
      if (savedStateHandle.contains("level_up_type")) {
        if (Parcelable::class.java.isAssignableFrom(SttQcPopupType::class.java) ||
            Serializable::class.java.isAssignableFrom(SttQcPopupType::class.java)) {
          __levelUpType = savedStateHandle.get<SttQcPopupType?>("level_up_type")
        } else {
          throw UnsupportedOperationException(SttQcPopupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__levelUpType == null) {
          throw IllegalArgumentException("Argument \"level_up_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"level_up_type\" is missing and does not have an android:defaultValue")
      }
      val __prevLevel : Int?
      if (savedStateHandle.contains("prev_level")) {
        // Read as Int? because the handle can hold null under a key it contains, so contains alone
        // does not rule out null and the extra check is needed.
        __prevLevel = savedStateHandle["prev_level"]
        if (__prevLevel == null) {
          throw IllegalArgumentException("Argument \"prev_level\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"prev_level\" is missing and does not have an android:defaultValue")
      }
      val __currentLevel : Int?
      if (savedStateHandle.contains("current_level")) {
        __currentLevel = savedStateHandle["current_level"]
        if (__currentLevel == null) {
          throw IllegalArgumentException("Argument \"current_level\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"current_level\" is missing and does not have an android:defaultValue")
      }
      val __lottieUrl : String?
      if (savedStateHandle.contains("lottie_url")) {
        __lottieUrl = savedStateHandle["lottie_url"]
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      return LevelUpFragmentArgs(__levelUpType, __prevLevel, __currentLevel, __lottieUrl)
    }
  }
}
