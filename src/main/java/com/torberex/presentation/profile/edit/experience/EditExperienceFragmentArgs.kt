/*
 * Holds this screen's single required navigation argument, a Long userId. It converts the argument
 * to and from a Bundle or a SavedStateHandle, always under the key "userId". Both readers throw
 * IllegalArgumentException when the key is absent, since no default value exists.
 */
package com.torberex.presentation.profile.edit.experience

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditExperienceFragmentArgs(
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
    fun fromBundle(bundle: Bundle): EditExperienceFragmentArgs {
      // The Bundle's class loader is set before any value is read from it.
      bundle.setClassLoader(EditExperienceFragmentArgs::class.java.classLoader)
      val __userId : Long
      if (bundle.containsKey("userId")) {
        __userId = bundle.getLong("userId")
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return EditExperienceFragmentArgs(__userId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditExperienceFragmentArgs {
      // The value is nullable because the handle lookup can yield null. A present key holding null
      // is rejected with its own message, separate from the missing-key case.
      val __userId : Long?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle["userId"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means the earlier null check passed, so the value is passed on as a
      // non-null Long.
      return EditExperienceFragmentArgs(__userId)
    }
  }
}
