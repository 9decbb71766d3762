/*
 * Carries the one required lottie_url navigation argument for the empty-card screen and converts
 * it to and from a Bundle or a SavedStateHandle under that same key. Both from-methods throw
 * IllegalArgumentException for a missing key or a null value, so any built instance holds a
 * non-null string, though an empty string still passes.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EmptyCardFragmentArgs(
  public val lottieUrl: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lottie_url", this.lottieUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lottie_url", this.lottieUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmptyCardFragmentArgs {
      // The class loader is set before any read so the bundle unparcels its values with this
      // class's loader.
      bundle.classLoader = EmptyCardFragmentArgs::class.java.classLoader
      val __lottieUrl : String?
      if (bundle.containsKey("lottie_url")) {
        __lottieUrl = bundle.getString("lottie_url")
        // The key can be present while its value is null, which is why null is checked separately
        // from containsKey.
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      return EmptyCardFragmentArgs(__lottieUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmptyCardFragmentArgs {
      val __lottieUrl : String?
      if (savedStateHandle.contains("lottie_url")) {
        __lottieUrl = savedStateHandle["lottie_url"]
        if (__lottieUrl == null) {
          throw IllegalArgumentException("Argument \"lottie_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lottie_url\" is missing and does not have an android:defaultValue")
      }
      return EmptyCardFragmentArgs(__lottieUrl)
    }
  }
}
