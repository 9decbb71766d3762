/*
 * Navigation directions from the detect camera screen to the crop screen. The companion factory
 * builds a private action that carries the image Uri, an aspect ratio constant and an optional
 * detection result. Its argument Bundle is rebuilt on every read. Each value goes under a fixed
 * key, with putParcelable or putSerializable chosen by a runtime type check, and
 * UnsupportedOperationException is thrown when a type supports neither.
 */
package com.torberex.presentation.image.picker.screen.camera

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.picker.R

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class DetectCameraFragmentDirections private constructor() {
  private data class ActionDetectCameraToDetectImageCrop(
    val imageUri: Uri,
    val ratio: Int,
    val detectResult: DetectionResult?
  ) : NavDirections {
    /**
     * Must match the action id declared in the navigation graph resources.
     */
    override val actionId: Int = R.id.action_detect_camera_to_detectImageCrop

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("image_uri", this.imageUri as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("image_uri", this.imageUri as Serializable)
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Holds the CameraX AspectRatio constant, which the crop screen reads under the "ratio"
        // key.
        result.putInt("ratio", this.ratio)
        if (Parcelable::class.java.isAssignableFrom(DetectionResult::class.java)) {
          // A null detectResult is still stored under "detect_result", so the key exists even for
          // gallery images.
          result.putParcelable("detect_result", this.detectResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetectionResult::class.java)) {
          result.putSerializable("detect_result", this.detectResult as Serializable?)
        } else {
          throw UnsupportedOperationException(DetectionResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The only public entry point; returns the action typed as NavDirections.
     */
    fun actionDetectCameraToDetectImageCrop(
      imageUri: Uri,
      ratio: Int,
      detectResult: DetectionResult?
    ): NavDirections = ActionDetectCameraToDetectImageCrop(imageUri, ratio, detectResult)
  }
}
