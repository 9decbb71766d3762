/*
 * Declares what a camera screen must supply: the CameraX preview, capture and analysis use cases,
 * the camera selector, the executor, and the output settings used to save a photo. It also
 * declares two callbacks, one for an image the user picked or captured and one for a failed
 * capture. Only imageAnalyzerList and permissionList come with defaults; every other member must
 * be supplied by the implementer.
 */
package com.torberex.presentation.image.camera

import android.Manifest
import android.content.ContentValues
import android.net.Uri

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview

import java.util.concurrent.ExecutorService

interface BaseCameraInterface {

    val outputFileOptions: ImageCapture.OutputFileOptions
    val imageSavedCallback: ImageCapture.OnImageSavedCallback
    val imageAnalyzer: ImageAnalysis
    val imageCapture: ImageCapture
    val preview: Preview
    val cameraSelector: CameraSelector
    val cameraExecutor: ExecutorService
    val contentValues: ContentValues
    /**
     * The annotation limits this Int to ImageCapture's capture-mode constants.
     */
    @ImageCapture.CaptureMode
    val captureMode: Int
    /**
     * The annotation limits this Int to AspectRatio's ratio constants.
     */
    @AspectRatio.Ratio
    val aspectRatio: Int
    /**
     * Defaults to no analyzers; override it to attach ImageAnalysis.Analyzer instances.
     */
    val imageAnalyzerList: List<ImageAnalysis.Analyzer> get() = emptyList()
    /**
     * Defaults to the camera permission alone; override it to request more permissions.
     */
    val permissionList: Array<String> get() = arrayOf(Manifest.permission.CAMERA)

    fun onImageSelected(imageUri: Uri, imageSource: ImageSource)
    fun onCaptureError(exception: ImageCaptureException)
}
