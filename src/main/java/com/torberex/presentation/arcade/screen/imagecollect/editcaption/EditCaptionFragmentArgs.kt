/*
 * Carries the one required argument of the caption-edit screen, an ImageCaptionInfo under the key
 * "image_caption_info", between a Bundle or SavedStateHandle and a typed data class. toBundle and
 * toSavedStateHandle write the value, and the companion's fromBundle and fromSavedStateHandle read
 * it back, rejecting a missing or null value. Each path checks at runtime whether ImageCaptionInfo
 * is Parcelable or Serializable. The key must match the string EditCaptionViewModel reads.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.torberex.presentation.common.model.ImageCaptionInfo
import java.io.Serializable

data class EditCaptionFragmentArgs(
    val imageCaptionInfo: ImageCaptionInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that is both is stored as Parcelable; the check looks
    // at the declared class, not the instance.
    if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
      result.putParcelable("image_caption_info", this.imageCaptionInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
      result.putSerializable("image_caption_info", this.imageCaptionInfo as Serializable)
    } else {
      // Thrown when the type implements neither interface, so no bundle is ever returned
      // half-filled.
      throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching as toBundle, but the value is written into a fresh SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
      result.set("image_caption_info", this.imageCaptionInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
      result.set("image_caption_info", this.imageCaptionInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditCaptionFragmentArgs {
      // Setting the class loader before reading lets the bundle unmarshal ImageCaptionInfo with
      // the app's classes, which a Parcelable read needs.
      bundle.classLoader = EditCaptionFragmentArgs::class.java.classLoader
      val __imageCaptionInfo : ImageCaptionInfo?
      if (bundle.containsKey("image_caption_info")) {
        if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
          // bundle.get returns Any?, so a stored value of another type fails this cast with
          // ClassCastException.
          __imageCaptionInfo = bundle.get("image_caption_info") as ImageCaptionInfo?
        } else {
          throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected like a missing key, so the constructor
        // always gets a non-null value.
        if (__imageCaptionInfo == null) {
          throw IllegalArgumentException("Argument \"image_caption_info\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing key fails here instead of producing args.
        throw IllegalArgumentException("Required argument \"image_caption_info\" is missing and does not have an android:defaultValue")
      }
      return EditCaptionFragmentArgs(__imageCaptionInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditCaptionFragmentArgs {
      val __imageCaptionInfo : ImageCaptionInfo?
      if (savedStateHandle.contains("image_caption_info")) {
        if (Parcelable::class.java.isAssignableFrom(ImageCaptionInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ImageCaptionInfo::class.java)) {
          // Unlike fromBundle, no class loader is set; the handle already holds the object.
          __imageCaptionInfo = savedStateHandle["image_caption_info"]
        } else {
          throw UnsupportedOperationException(ImageCaptionInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__imageCaptionInfo == null) {
          throw IllegalArgumentException("Argument \"image_caption_info\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_caption_info\" is missing and does not have an android:defaultValue")
      }
      return EditCaptionFragmentArgs(__imageCaptionInfo)
    }
  }
}
