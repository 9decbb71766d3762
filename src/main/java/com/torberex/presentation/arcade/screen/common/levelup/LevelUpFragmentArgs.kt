/*
 * Carries the five arguments of the level-up screen and converts them to and from a Bundle or a
 * SavedStateHandle, using the same string keys in all four conversions. toBundle and
 * toSavedStateHandle write every field. fromBundle and fromSavedStateHandle read the fields back
 * and throw IllegalArgumentException when a key is absent or a non-null argument holds null, so a
 * round trip gives back an equal instance. The two model-typed fields go through a runtime check
 * that picks the Parcelable or Serializable path, and a type that is neither raises
 * UnsupportedOperationException.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ArcadeParticipatePopupType
import com.torberex.presentation.common.model.ArcadeType
import java.io.Serializable

/**
 * Every field is required, as the from methods show, and prevLevel and currentLevel are plain ints
 * with no range check.
 */
data class LevelUpFragmentArgs(
  val levelUpType: ArcadeParticipatePopupType,
  val prevLevel: Int,
  val currentLevel: Int,
  val lottieUrl: String,
  val arcadeType: ArcadeType
) : NavArgs {
  /**
   * The casts below run only after isAssignableFrom has confirmed the interface at runtime, which
   * is why the cast warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored with
    // putParcelable, while a Java enum, which always implements Serializable, takes the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
      result.putParcelable("level_up_type", this.levelUpType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
      result.putSerializable("level_up_type", this.levelUpType as Serializable)
    } else {
      // Reached only for a type implementing neither interface; the message mentions Enum because
      // enums pass the Serializable check.
      throw UnsupportedOperationException(ArcadeParticipatePopupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Ints and the String need no type check and are stored directly; lottieUrl cannot be null
    // here because the field is a non-null String.
    result.putInt("prev_level", this.prevLevel)
    result.putInt("current_level", this.currentLevel)
    result.putString("lottie_url", this.lottieUrl)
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
   * Mirrors toBundle key for key, so fromSavedStateHandle and LevelUpViewModel, which reads the
   * same five keys, see identical entries.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
      result.set("level_up_type", this.levelUpType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
      result.set("level_up_type", this.levelUpType as Serializable)
    } else {
      throw UnsupportedOperationException(ArcadeParticipatePopupType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("prev_level", this.prevLevel)
    result.set("current_level", this.currentLevel)
    result.set("lottie_url", this.lottieUrl)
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
    /**
     * SuppressWarnings covers the deprecated Bundle.get used for the two model-typed arguments;
     * JvmStatic exposes both factories as static methods to Java callers.
     */
    @JvmStatic
    @SuppressWarnings("deprecation")
    public fun fromBundle(bundle: Bundle): LevelUpFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel the custom model classes
      // stored under level_up_type and arcade_type.
      bundle.classLoader = LevelUpFragmentArgs::class.java.classLoader
      val __levelUpType : ArcadeParticipatePopupType?
      if (bundle.containsKey("level_up_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
          // Bundle.get returns an untyped value, so it is cast to the nullable type and a stored
          // null is rejected separately just below.
          __levelUpType = bundle.get("level_up_type") as ArcadeParticipatePopupType?
        } else {
          throw UnsupportedOperationException(ArcadeParticipatePopupType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__levelUpType == null) {
          throw IllegalArgumentException("Argument \"level_up_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"level_up_type\" is missing and does not have an android:defaultValue")
      }
      val __prevLevel : Int
      if (bundle.containsKey("prev_level")) {
        // getInt returns 0 for a missing key, so containsKey is checked first; an absent
        // prev_level becomes an error instead of a silent level 0.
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
        // A key that is present but holds null passes containsKey, so the String is null-checked
        // on its own.
        __lottieUrl = bundle.getString("lottie_url")
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      val __arcadeType : ArcadeType?
      if (bundle.containsKey("arcade_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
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
      // By this point every local has passed its null check, so smart casts allow them to be
      // passed to the non-null constructor parameters.
      return LevelUpFragmentArgs(__levelUpType, __prevLevel, __currentLevel, __lottieUrl,
          __arcadeType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LevelUpFragmentArgs {
      val __levelUpType : ArcadeParticipatePopupType?
      if (savedStateHandle.contains("level_up_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeParticipatePopupType::class.java)) {
          __levelUpType = savedStateHandle.get("level_up_type")
        } else {
          throw UnsupportedOperationException(ArcadeParticipatePopupType::class.java.name +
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
        // Unlike the bundle path, an Int read from the handle is nullable, so a key stored with
        // null is rejected here instead of being read as 0.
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
      val __arcadeType : ArcadeType?
      if (savedStateHandle.contains("arcade_type")) {
        if (Parcelable::class.java.isAssignableFrom(ArcadeType::class.java) ||
            Serializable::class.java.isAssignableFrom(ArcadeType::class.java)) {
          __arcadeType = savedStateHandle.get("arcade_type")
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
      return LevelUpFragmentArgs(__levelUpType, __prevLevel, __currentLevel, __lottieUrl,
          __arcadeType)
    }
  }
}
