/*
 * Builds navigation actions out of the camera screen. The companion factories wrap an image URI in
 * a private NavDirections that pairs a resource action id with an argument Bundle. The private
 * constructor makes the factories the only entry point, and each Bundle is rebuilt on every read
 * of arguments.
 */
package com.torberex.presentation.translate.image.camera

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.translate.R
import java.io.Serializable

class ImageTranslationCameraFragmentDirections private constructor() {
  private data class ActionImageTranslationToImageTranslationCrop(
    public val imageUri: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_imageTranslation_to_imageTranslationCrop

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The crop action passes the URI as a plain String under "image_uri", so the crop
        // destination must read a String from that key.
        result.putString("image_uri", this.imageUri)
        return result
      }
  }

  private data class ActionImageTranslationCameraToImageTranslation(
    public val imageUri: Uri,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_imageTranslationCamera_to_imageTranslation

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Android's Uri implements Parcelable, so the first branch is taken and the URI is stored
        // as a Parcelable under "image_uri". The other branches only apply to argument types that
        // are not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("image_uri", this.imageUri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("image_uri", this.imageUri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionImageTranslationToImageTranslationCrop(imageUri: String): NavDirections =
        ActionImageTranslationToImageTranslationCrop(imageUri)

    public fun actionImageTranslationCameraToImageTranslation(imageUri: Uri): NavDirections =
        ActionImageTranslationCameraToImageTranslation(imageUri)
  }
}
