/*
 * Moves the mission guide screen's one required string argument between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * native_language_origin, and fromBundle and fromSavedStateHandle read it back from that same key,
 * so the key string must stay identical in all four places. Both readers throw
 * IllegalArgumentException for a missing key or a null value instead of using a default.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SttQcMissionGuideFragmentArgs(
  val nativeLanguageOrigin: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("native_language_origin", this.nativeLanguageOrigin)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("native_language_origin", this.nativeLanguageOrigin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SttQcMissionGuideFragmentArgs {
      // Points the bundle at this class's own class loader before reading from it, so values are
      // read with a loader that knows the app's classes.
      bundle.classLoader = SttQcMissionGuideFragmentArgs::class.java.classLoader
      val __nativeLanguageOrigin : String?
      if (bundle.containsKey("native_language_origin")) {
        __nativeLanguageOrigin = bundle.getString("native_language_origin")
        // An empty string passes this check; only null or an absent key is rejected.
        if (__nativeLanguageOrigin == null) {
          throw IllegalArgumentException("Argument \"native_language_origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"native_language_origin\" is missing and does not have an android:defaultValue")
      }
      return SttQcMissionGuideFragmentArgs(__nativeLanguageOrigin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SttQcMissionGuideFragmentArgs {
      val __nativeLanguageOrigin : String?
      if (savedStateHandle.contains("native_language_origin")) {
        __nativeLanguageOrigin = savedStateHandle["native_language_origin"]
        if (__nativeLanguageOrigin == null) {
          throw IllegalArgumentException("Argument \"native_language_origin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"native_language_origin\" is missing and does not have an android:defaultValue")
      }
      return SttQcMissionGuideFragmentArgs(__nativeLanguageOrigin)
    }
  }
}
