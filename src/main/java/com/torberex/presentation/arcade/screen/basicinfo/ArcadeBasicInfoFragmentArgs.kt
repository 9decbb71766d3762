/*
 * Converts the one required boolean argument needs_region_info between this object and either a
 * Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * absent, because the argument has no default. The key string must match in all four methods and
 * in the directions class that writes it.
 */
package com.torberex.presentation.arcade.screen.basicinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArcadeBasicInfoFragmentArgs(
  val needsRegionInfo: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("needs_region_info", this.needsRegionInfo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["needs_region_info"] = this.needsRegionInfo
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArcadeBasicInfoFragmentArgs {
      // Sets the loader before any value is read, so unparcelling uses this class's class loader.
      bundle.classLoader = ArcadeBasicInfoFragmentArgs::class.java.classLoader
      val __needsRegionInfo : Boolean
      // getBoolean returns false for a missing key, so this check is what tells an absent argument
      // apart from a stored false.
      if (bundle.containsKey("needs_region_info")) {
        __needsRegionInfo = bundle.getBoolean("needs_region_info")
      } else {
        throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
      }
      return ArcadeBasicInfoFragmentArgs(__needsRegionInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArcadeBasicInfoFragmentArgs {
      val __needsRegionInfo : Boolean?
      if (savedStateHandle.contains("needs_region_info")) {
        // This lookup is typed as nullable, so a key that is present but holds null is rejected
        // next instead of reaching the constructor.
        __needsRegionInfo = savedStateHandle["needs_region_info"]
        if (__needsRegionInfo == null) {
          throw IllegalArgumentException("Argument \"needs_region_info\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"needs_region_info\" is missing and does not have an android:defaultValue")
      }
      return ArcadeBasicInfoFragmentArgs(__needsRegionInfo)
    }
  }
}
