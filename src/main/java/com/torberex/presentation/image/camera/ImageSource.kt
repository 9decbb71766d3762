package com.torberex.presentation.image.camera

/**
 * Where a picture handed to BaseCameraInterface.onImageSelected came from: taken by the camera or
 * picked from the gallery.
 */
enum class ImageSource {
    CAMERA,
    GALLERY
}
