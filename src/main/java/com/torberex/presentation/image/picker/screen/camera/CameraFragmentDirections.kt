/*
 * Builds the camera-to-crop navigation action and carries the image Uri string as its argument.
 */
package com.torberex.presentation.image.picker.screen.camera

import android.os.Bundle

import androidx.navigation.NavDirections

import com.torberex.presentation.image.picker.R

/**
 * The constructor is private, so actions can only come from the companion factory.
 */
class CameraFragmentDirections private constructor() {
    private data class ActionCameraToImageCrop(
        val imageUri: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_to_image_crop
        /**
         * Each read builds a new Bundle that holds only the image_uri string.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("image_uri", imageUri)
            }
    }

    companion object {
        fun actionCameraToImageCrop(imageUri: String): NavDirections =
            ActionCameraToImageCrop(imageUri)
    }

}
