/*
 * Converts the text translation screen's arguments between a typed value and either a Navigation
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the seven fields under fixed
 * snake_case keys, and fromBundle and fromSavedStateHandle read the same keys back, so renaming a
 * key means changing it in all four methods. Only content is optional and becomes null when its
 * key is absent. The other six fields are required, and a missing key raises
 * IllegalArgumentException.
 */
package com.torberex.presentation.translate.text

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * content comes last and has a default, so callers can omit it. As a data class, equality and copy
 * cover all seven fields.
 */
data class TextTranslateFragmentArgs(
  val fromLanguageId: Int,
  val toLanguageId: Int,
  val selectedToneIndex: Int,
  val debounceDuration: Long,
  val throttleDuration: Long,
  val isAiplusAvailable: Boolean,
  val content: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString accepts null, so the "content" key is always present, possibly holding null, and
    // fromBundle then reads null back.
    result.putString("content", this.content)
    result.putInt("from_language_id", this.fromLanguageId)
    result.putInt("to_language_id", this.toLanguageId)
    result.putInt("selected_tone_index", this.selectedToneIndex)
    result.putLong("debounce_duration", this.debounceDuration)
    result.putLong("throttle_duration", this.throttleDuration)
    result.putBoolean("is_aiplus_available", this.isAiplusAvailable)
    return result
  }

  /**
   * Writes the same keys as toBundle, boxing each primitive, so fromSavedStateHandle can rebuild
   * an equal instance.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("content", this.content)
    result.set("from_language_id", this.fromLanguageId)
    result.set("to_language_id", this.toLanguageId)
    result.set("selected_tone_index", this.selectedToneIndex)
    result.set("debounce_duration", this.debounceDuration)
    result.set("throttle_duration", this.throttleDuration)
    result.set("is_aiplus_available", this.isAiplusAvailable)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TextTranslateFragmentArgs {
      // The loader is set before any read, so if the Bundle must unparcel its contents it uses the
      // loader that loaded this class.
      bundle.classLoader = TextTranslateFragmentArgs::class.java.classLoader
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
      } else {
        __content = null
      }
      val __fromLanguageId : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which could not
      // be told apart from a real id of 0.
      if (bundle.containsKey("from_language_id")) {
        __fromLanguageId = bundle.getInt("from_language_id")
      } else {
        throw IllegalArgumentException("Required argument \"from_language_id\" is missing and does not have an android:defaultValue")
      }
      val __toLanguageId : Int
      if (bundle.containsKey("to_language_id")) {
        __toLanguageId = bundle.getInt("to_language_id")
      } else {
        throw IllegalArgumentException("Required argument \"to_language_id\" is missing and does not have an android:defaultValue")
      }
      val __selectedToneIndex : Int
      if (bundle.containsKey("selected_tone_index")) {
        __selectedToneIndex = bundle.getInt("selected_tone_index")
      } else {
        throw IllegalArgumentException("Required argument \"selected_tone_index\" is missing and does not have an android:defaultValue")
      }
      val __debounceDuration : Long
      // getLong would likewise default to 0L and getBoolean to false, so every required key gets
      // the same presence check. The first missing key in the read order is the one reported.
      if (bundle.containsKey("debounce_duration")) {
        __debounceDuration = bundle.getLong("debounce_duration")
      } else {
        throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
      }
      val __throttleDuration : Long
      if (bundle.containsKey("throttle_duration")) {
        __throttleDuration = bundle.getLong("throttle_duration")
      } else {
        throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
      }
      val __isAiplusAvailable : Boolean
      if (bundle.containsKey("is_aiplus_available")) {
        __isAiplusAvailable = bundle.getBoolean("is_aiplus_available")
      } else {
        throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declaration order rather than read order, with content last to
      // match its place in the constructor.
      return TextTranslateFragmentArgs(__fromLanguageId, __toLanguageId, __selectedToneIndex,
          __debounceDuration, __throttleDuration, __isAiplusAvailable, __content)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextTranslateFragmentArgs {
      val __content : String?
      if (savedStateHandle.contains("content")) {
        __content = savedStateHandle["content"]
      } else {
        __content = null
      }
      // A SavedStateHandle can hold a key whose value is null, so each required field is read as
      // nullable and checked twice. A missing key and a null value produce different messages.
      val __fromLanguageId : Int?
      if (savedStateHandle.contains("from_language_id")) {
        __fromLanguageId = savedStateHandle["from_language_id"]
        if (__fromLanguageId == null) {
          throw IllegalArgumentException("Argument \"from_language_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from_language_id\" is missing and does not have an android:defaultValue")
      }
      val __toLanguageId : Int?
      if (savedStateHandle.contains("to_language_id")) {
        __toLanguageId = savedStateHandle["to_language_id"]
        if (__toLanguageId == null) {
          throw IllegalArgumentException("Argument \"to_language_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"to_language_id\" is missing and does not have an android:defaultValue")
      }
      val __selectedToneIndex : Int?
      if (savedStateHandle.contains("selected_tone_index")) {
        __selectedToneIndex = savedStateHandle["selected_tone_index"]
        if (__selectedToneIndex == null) {
          throw IllegalArgumentException("Argument \"selected_tone_index\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_tone_index\" is missing and does not have an android:defaultValue")
      }
      val __debounceDuration : Long?
      if (savedStateHandle.contains("debounce_duration")) {
        __debounceDuration = savedStateHandle["debounce_duration"]
        if (__debounceDuration == null) {
          throw IllegalArgumentException("Argument \"debounce_duration\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"debounce_duration\" is missing and does not have an android:defaultValue")
      }
      val __throttleDuration : Long?
      if (savedStateHandle.contains("throttle_duration")) {
        __throttleDuration = savedStateHandle["throttle_duration"]
        if (__throttleDuration == null) {
          throw IllegalArgumentException("Argument \"throttle_duration\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"throttle_duration\" is missing and does not have an android:defaultValue")
      }
      val __isAiplusAvailable : Boolean?
      if (savedStateHandle.contains("is_aiplus_available")) {
        __isAiplusAvailable = savedStateHandle["is_aiplus_available"]
        if (__isAiplusAvailable == null) {
          throw IllegalArgumentException("Argument \"is_aiplus_available\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_aiplus_available\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, smart casts let the nullable locals pass as the constructor's
      // non-null parameters.
      return TextTranslateFragmentArgs(__fromLanguageId, __toLanguageId, __selectedToneIndex,
          __debounceDuration, __throttleDuration, __isAiplusAvailable, __content)
    }
  }
}
