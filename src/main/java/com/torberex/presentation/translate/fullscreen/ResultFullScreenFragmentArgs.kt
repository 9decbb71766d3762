/*
 * Holds the four values the full-screen result screen is opened with: two language ids, the source
 * text and its translation. It moves them into and out of a Bundle or a SavedStateHandle. Both
 * writers and both readers use the same four string keys, so renaming a key on one side only
 * breaks the round trip. The readers accept no defaults: a missing key, or a null stored under a
 * key, ends in IllegalArgumentException.
 */
package com.torberex.presentation.translate.fullscreen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ResultFullScreenFragmentArgs(
  val fromLangId: Int,
  val toLangId: Int,
  val content: String,
  val translation: String
) : NavArgs {
  /**
   * Writes each field under its key, in the form fromBundle expects, so
   * fromBundle(args.toBundle()) gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("from_lang_id", this.fromLangId)
    result.putInt("to_lang_id", this.toLangId)
    result.putString("content", this.content)
    result.putString("translation", this.translation)
    return result
  }

  /**
   * Uses the same keys as toBundle, so a handle built here passes fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("from_lang_id", this.fromLangId)
    result.set("to_lang_id", this.toLangId)
    result.set("content", this.content)
    result.set("translation", this.translation)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultFullScreenFragmentArgs {
      // Set before any get call, so values the bundle unparcels are loaded through this class's
      // loader.
      bundle.classLoader = ResultFullScreenFragmentArgs::class.java.classLoader
      val __fromLangId : Int
      // The key check comes first because getInt returns 0 for an absent key, so without it a
      // missing id would read as language 0.
      if (bundle.containsKey("from_lang_id")) {
        __fromLangId = bundle.getInt("from_lang_id")
      } else {
        throw IllegalArgumentException("Required argument \"from_lang_id\" is missing and does not have an android:defaultValue")
      }
      val __toLangId : Int
      if (bundle.containsKey("to_lang_id")) {
        __toLangId = bundle.getInt("to_lang_id")
      } else {
        throw IllegalArgumentException("Required argument \"to_lang_id\" is missing and does not have an android:defaultValue")
      }
      val __content : String?
      if (bundle.containsKey("content")) {
        __content = bundle.getString("content")
        // A key can be present yet hold null, and content is a non-null String, so checking for
        // the key alone is not enough.
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      val __translation : String?
      if (bundle.containsKey("translation")) {
        __translation = bundle.getString("translation")
        if (__translation == null) {
          throw IllegalArgumentException("Argument \"translation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"translation\" is missing and does not have an android:defaultValue")
      }
      return ResultFullScreenFragmentArgs(__fromLangId, __toLangId, __content, __translation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ResultFullScreenFragmentArgs {
      // The handle's get returns a nullable value, so each key gets two checks: contains rejects
      // an absent key, and the null check rejects a key set to null, for example a handle where
      // from_lang_id was put as null.
      val __fromLangId : Int?
      if (savedStateHandle.contains("from_lang_id")) {
        __fromLangId = savedStateHandle["from_lang_id"]
        if (__fromLangId == null) {
          throw IllegalArgumentException("Argument \"from_lang_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"from_lang_id\" is missing and does not have an android:defaultValue")
      }
      val __toLangId : Int?
      if (savedStateHandle.contains("to_lang_id")) {
        __toLangId = savedStateHandle["to_lang_id"]
        if (__toLangId == null) {
          throw IllegalArgumentException("Argument \"to_lang_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"to_lang_id\" is missing and does not have an android:defaultValue")
      }
      val __content : String?
      if (savedStateHandle.contains("content")) {
        __content = savedStateHandle["content"]
        if (__content == null) {
          throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      val __translation : String?
      if (savedStateHandle.contains("translation")) {
        __translation = savedStateHandle["translation"]
        if (__translation == null) {
          throw IllegalArgumentException("Argument \"translation\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"translation\" is missing and does not have an android:defaultValue")
      }
      // After the checks all four locals are known to be non-null, so they can be passed as the
      // constructor's non-null types.
      return ResultFullScreenFragmentArgs(__fromLangId, __toLangId, __content, __translation)
    }
  }
}
