/*
 * Holds the language selector's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle, using the keys "isFrom" and "languages". Both readers check the keys in order
 * and throw IllegalArgumentException when a key is absent or, where the code checks for it, holds
 * null. Because of that order, a missing isFrom is reported before languages is looked at.
 */
package com.torberex.presentation.store.translation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class StoreTranslationLanguageSelectorFragmentArgs(
  public val isFrom: Boolean,
  public val languages: Array<String>
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFrom", this.isFrom)
    result.putStringArray("languages", this.languages)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isFrom"] = this.isFrom
    result["languages"] = this.languages
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StoreTranslationLanguageSelectorFragmentArgs {
      bundle.setClassLoader(StoreTranslationLanguageSelectorFragmentArgs::class.java.classLoader)
      val __isFrom : Boolean
      if (bundle.containsKey("isFrom")) {
        // getBoolean is read only after containsKey, because on its own it returns false for a
        // missing key instead of failing.
        __isFrom = bundle.getBoolean("isFrom")
      } else {
        throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
      }
      val __languages : Array<String>?
      if (bundle.containsKey("languages")) {
        __languages = bundle.getStringArray("languages")
        // A key that is present but holds a null array is rejected in the same way as an absent
        // key.
        if (__languages == null) {
          throw IllegalArgumentException("Argument \"languages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"languages\" is missing and does not have an android:defaultValue")
      }
      // The null check above lets __languages be used here as a non-null Array<String>.
      return StoreTranslationLanguageSelectorFragmentArgs(__isFrom, __languages)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StoreTranslationLanguageSelectorFragmentArgs {
      val __isFrom : Boolean?
      if (savedStateHandle.contains("isFrom")) {
        // The handle returns a nullable Boolean, so a null stored under an existing key has to be
        // checked separately from an absent key.
        __isFrom = savedStateHandle["isFrom"]
        if (__isFrom == null) {
          throw IllegalArgumentException("Argument \"isFrom\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
      }
      val __languages : Array<String>?
      if (savedStateHandle.contains("languages")) {
        __languages = savedStateHandle["languages"]
        if (__languages == null) {
          throw IllegalArgumentException("Argument \"languages\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"languages\" is missing and does not have an android:defaultValue")
      }
      return StoreTranslationLanguageSelectorFragmentArgs(__isFrom, __languages)
    }
  }
}
