/*
 * Holds the two required Long navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "id" and "mt_id". Each reader throws IllegalArgumentException
 * when a key is absent, and the handle reader also throws when a stored value is null.
 */
package com.torberex.presentation.lite.participation.translate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TranslationSubmissionFragmentArgs(
  val id: Long,
  val mtId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match those read in fromBundle and fromSavedStateHandle; mtId is stored as
    // "mt_id".
    result.putLong("id", this.id)
    result.putLong("mt_id", this.mtId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("mt_id", this.mtId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TranslationSubmissionFragmentArgs {
      bundle.classLoader = TranslationSubmissionFragmentArgs::class.java.classLoader
      val __id : Long
      // The key is checked first because getLong returns 0 for a missing key, which would look the
      // same as a real id of 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __mtId : Long
      if (bundle.containsKey("mt_id")) {
        __mtId = bundle.getLong("mt_id")
      } else {
        throw IllegalArgumentException("Required argument \"mt_id\" is missing and does not have an android:defaultValue")
      }
      return TranslationSubmissionFragmentArgs(__id, __mtId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TranslationSubmissionFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        // The handle holds boxed values, so a key can exist yet map to null; that case fails
        // separately from a missing key.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __mtId : Long?
      if (savedStateHandle.contains("mt_id")) {
        __mtId = savedStateHandle["mt_id"]
        if (__mtId == null) {
          throw IllegalArgumentException("Argument \"mt_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mt_id\" is missing and does not have an android:defaultValue")
      }
      return TranslationSubmissionFragmentArgs(__id, __mtId)
    }
  }
}
