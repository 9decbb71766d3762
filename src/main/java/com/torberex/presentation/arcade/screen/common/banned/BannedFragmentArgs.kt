/*
 * Holds the banned screen's two required navigation arguments, a lottie URL and a restricted hour.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys lottie_url and
 * restricted_hour. The from factories reverse toBundle and toSavedStateHandle. They throw
 * IllegalArgumentException when a key is missing or a value is null, so the key strings must match
 * exactly in all four methods.
 */
package com.torberex.presentation.arcade.screen.common.banned

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BannedFragmentArgs(
  val lottieUrl: String,
  val restrictedHour: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lottie_url", this.lottieUrl)
    result.putInt("restricted_hour", this.restrictedHour)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lottie_url", this.lottieUrl)
    result.set("restricted_hour", this.restrictedHour)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BannedFragmentArgs {
      // Sets the class loader before any read, so the Bundle can unparcel its contents with this
      // module's classes.
      bundle.setClassLoader(BannedFragmentArgs::class.java.classLoader)
      val __lottieUrl : String?
      if (bundle.containsKey("lottie_url")) {
        __lottieUrl = bundle.getString("lottie_url")
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      val __restrictedHour : Int
      if (bundle.containsKey("restricted_hour")) {
        // getInt returns a primitive, so this path has no null case to reject, unlike the
        // SavedStateHandle path below.
        __restrictedHour = bundle.getInt("restricted_hour")
      } else {
        throw IllegalArgumentException("Required argument \"restricted_hour\" is missing and does not have an android:defaultValue")
      }
      return BannedFragmentArgs(__lottieUrl, __restrictedHour)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BannedFragmentArgs {
      val __lottieUrl : String?
      if (savedStateHandle.contains("lottie_url")) {
        __lottieUrl = savedStateHandle["lottie_url"]
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      val __restrictedHour : Int?
      if (savedStateHandle.contains("restricted_hour")) {
        // The handle stores boxed values, so a null Int can come back here, and the check below
        // rejects it.
        __restrictedHour = savedStateHandle["restricted_hour"]
        if (__restrictedHour == null) {
          throw IllegalArgumentException("Argument \"restricted_hour\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"restricted_hour\" is missing and does not have an android:defaultValue")
      }
      return BannedFragmentArgs(__lottieUrl, __restrictedHour)
    }
  }
}
