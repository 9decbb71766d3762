/*
 * Holds the four arguments the language level selector is opened with and converts them to and
 * from a Bundle or a SavedStateHandle under the same four string keys. The two writers store every
 * field. The two readers read each field back and throw IllegalArgumentException as soon as a key
 * is absent, so a written instance reads back as an equal one. The key strings must match exactly
 * between the writers and the readers, or reading fails.
 */
package com.torberex.presentation.mypage.screen.language.level

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LanguageLevelSelectorFragmentArgs(
  val languageId: Int,
  val ctlId: Long,
  val languageLevel: Int,
  val isUpdateMode: Boolean
) : NavArgs {
  /**
   * Each field is stored with the typed put that matches its type, so fromBundle can read it back
   * with the matching typed get.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("language_id", this.languageId)
    result.putLong("ctl_id", this.ctlId)
    result.putInt("language_level", this.languageLevel)
    result.putBoolean("is_update_mode", this.isUpdateMode)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("language_id", this.languageId)
    result.set("ctl_id", this.ctlId)
    result.set("language_level", this.languageLevel)
    result.set("is_update_mode", this.isUpdateMode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LanguageLevelSelectorFragmentArgs {
      // The class loader is set on the bundle before any key is read from it.
      bundle.setClassLoader(LanguageLevelSelectorFragmentArgs::class.java.classLoader)
      val __languageId : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, which would
      // otherwise pass as a real id.
      if (bundle.containsKey("language_id")) {
        __languageId = bundle.getInt("language_id")
      } else {
        throw IllegalArgumentException("Required argument \"language_id\" is missing and does not have an android:defaultValue")
      }
      val __ctlId : Long
      // Without this check getLong would return 0L for a missing key and hide the error.
      if (bundle.containsKey("ctl_id")) {
        __ctlId = bundle.getLong("ctl_id")
      } else {
        throw IllegalArgumentException("Required argument \"ctl_id\" is missing and does not have an android:defaultValue")
      }
      val __languageLevel : Int
      if (bundle.containsKey("language_level")) {
        __languageLevel = bundle.getInt("language_level")
      } else {
        throw IllegalArgumentException("Required argument \"language_level\" is missing and does not have an android:defaultValue")
      }
      val __isUpdateMode : Boolean
      // getBoolean returns false for a missing key, so without this check an absent flag would
      // silently read as not being in update mode.
      if (bundle.containsKey("is_update_mode")) {
        __isUpdateMode = bundle.getBoolean("is_update_mode")
      } else {
        throw IllegalArgumentException("Required argument \"is_update_mode\" is missing and does not have an android:defaultValue")
      }
      return LanguageLevelSelectorFragmentArgs(__languageId, __ctlId, __languageLevel, __isUpdateMode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LanguageLevelSelectorFragmentArgs {
      // The type is nullable because the handle's get returns T?. A key that is present but mapped
      // to null is rejected here, separately from a key that is missing.
      val __languageId : Int?
      if (savedStateHandle.contains("language_id")) {
        __languageId = savedStateHandle["language_id"]
        if (__languageId == null) {
          throw IllegalArgumentException("Argument \"language_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language_id\" is missing and does not have an android:defaultValue")
      }
      val __ctlId : Long?
      if (savedStateHandle.contains("ctl_id")) {
        __ctlId = savedStateHandle["ctl_id"]
        if (__ctlId == null) {
          throw IllegalArgumentException("Argument \"ctl_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ctl_id\" is missing and does not have an android:defaultValue")
      }
      val __languageLevel : Int?
      if (savedStateHandle.contains("language_level")) {
        __languageLevel = savedStateHandle["language_level"]
        if (__languageLevel == null) {
          throw IllegalArgumentException("Argument \"language_level\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language_level\" is missing and does not have an android:defaultValue")
      }
      val __isUpdateMode : Boolean?
      if (savedStateHandle.contains("is_update_mode")) {
        __isUpdateMode = savedStateHandle["is_update_mode"]
        if (__isUpdateMode == null) {
          throw IllegalArgumentException("Argument \"is_update_mode\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_update_mode\" is missing and does not have an android:defaultValue")
      }
      // Every value has passed its null check by this point, so each one is smart-cast to its
      // non-null type for the constructor.
      return LanguageLevelSelectorFragmentArgs(__languageId, __ctlId, __languageLevel,
          __isUpdateMode)
    }
  }
}
