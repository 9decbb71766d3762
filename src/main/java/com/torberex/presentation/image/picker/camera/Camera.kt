/*
 * Camera screen that sends each chosen image to the crop editor as a route built from its URI
 * string, and navigates back out once a result is posted under the IMAGE_CROPPED key. It overrides
 * onImageSourceSelected from BaseCamera and supplies the injected application id.
 */
package com.torberex.presentation.image.picker.camera

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.image.camera.BaseCamera
import com.torberex.presentation.image.camera.ImageSource
import dagger.hilt.android.AndroidEntryPoint
import di.ApplicationId
import javax.inject.Inject

@AndroidEntryPoint(BaseCamera::class)
open class Camera : Hilt_Camera() {

    @Inject
    @ApplicationId
    override lateinit var applicationId: String

    private fun navigateToEditor(uri: Uri) {
        navigateTo(ImageCropRoutes.createRoute(uri.toString()))
    }

    /**
     * The image source is ignored, so camera and gallery images take the same route.
     */
    override fun onImageSourceSelected(imageUri: Uri, imageSource: ImageSource) {
        navigateToEditor(imageUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leave the camera once the cropped image has been delivered
        setFragmentResultListener("IMAGE_CROPPED") { _, _ ->
            navigateBack()
        }
    }
}
