/*
 * Carries the single required userId argument for the edit-qualification screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "userId". The to-methods write that key,
 * and the companion's from-methods read it back, rejecting a missing key and, for the handle, a
 * null value.
 */
package com.torberex.presentation.profile.edit.qualification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditQualificationFragmentArgs(
  val userId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("userId", this.userId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditQualificationFragmentArgs {
      // Sets the bundle's class loader to this class's own before any value is read.
      bundle.classLoader = EditQualificationFragmentArgs::class.java.classLoader
      val __userId : Long
      // A missing key throws rather than letting getLong return its default of 0.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditQualificationFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditQualificationFragmentArgs {
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        // The key can be present but hold null, which a Long argument cannot carry.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditQualificationFragmentArgs(__userId)
    }
  }
}
