/*
 * Camera screen for the image picker. It sends each chosen image to the crop screen and closes
 * itself once cropping reports a result. Capture comes from BaseCameraFragment, and this subclass
 * adds only navigation and the injected application ID.
 */
package com.torberex.presentation.image.picker.screen.camera

import com.torberex.presentation.common.di.ApplicationID
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.setFragmentResultListener

import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.image.camera.ImageSource

import com.torberex.presentation.image.camera.BaseCameraFragment
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseCameraFragment::class)
class CameraFragment : Hilt_CameraFragment() {
    /**
     * Hilt injects this value when the fragment attaches.
     */
    @Inject @ApplicationID override lateinit var applicationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Once the crop screen reports a result, leave the camera screen
        setFragmentResultListener("IMAGE_CROPPED") { _, _ ->
            navPopBack()
        }
    }

    /**
     * The image source is ignored, so every selected image goes straight to cropping.
     */
    override fun onImageSelected(imageUri: Uri, imageSource: ImageSource) {
        navigateImageCrop(imageUri)
    }

    private fun navigateImageCrop(imageUri: Uri) {
        // The Uri is passed as a string because the action stores it as a Bundle string argument.
        navigate(CameraFragmentDirections.actionCameraToImageCrop(imageUri.toString()))
    }

}
