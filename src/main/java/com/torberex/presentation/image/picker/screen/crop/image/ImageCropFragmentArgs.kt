/*
 * Holds the single required navigation argument, image_uri, and converts it to and from a Bundle
 * or SavedStateHandle under that same key. Both readers throw IllegalArgumentException when the
 * key is absent or holds null. No default value is ever supplied.
 */
package com.torberex.presentation.image.picker.screen.crop.image

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageCropFragmentArgs(
  val imageUri: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("image_uri", this.imageUri)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("image_uri", this.imageUri)
    return result
  }

  companion object {
    /**
     * Reads what toBundle writes. A missing key and a present null key fail with different
     * messages.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageCropFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = ImageCropFragmentArgs::class.java.classLoader
      val __imageUri : String?
      if (bundle.containsKey("image_uri")) {
        __imageUri = bundle.getString("image_uri")
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
      }
      return ImageCropFragmentArgs(__imageUri)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same missing-or-null checks.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageCropFragmentArgs {
      val __imageUri : String?
      if (savedStateHandle.contains("image_uri")) {
        __imageUri = savedStateHandle["image_uri"]
        if (__imageUri == null) {
          throw IllegalArgumentException("Argument \"image_uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_uri\" is missing and does not have an android:defaultValue")
      }
      return ImageCropFragmentArgs(__imageUri)
    }
  }
}
