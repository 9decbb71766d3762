/*
 * Decides how the app lets the user choose an image. isPhotoPickerAvailable checks the platform
 * level. galleryIntent prefers a document-open intent and falls back to ACTION_PICK when no
 * activity resolves it; both intents are limited to image MIME types.
 */
package com.torberex.presentation.common.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.ext.SdkExtensions

/**
 * && binds tighter than ||, so this means API 33 or later, or API 30 or later whose R extension
 * version is at least 2.
 */
fun isPhotoPickerAvailable() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(
        Build.VERSION_CODES.R) >= 2

fun galleryIntent(context: Context): Intent {
    val documentIntent = getGalleryDocumentIntent()
    return if (documentIntent.resolveActivity(context.packageManager) != null) {
        documentIntent
    } else {
        getLegacyGalleryPickIntent()
    }
}

private fun getGalleryDocumentIntent() = Intent(Intent.ACTION_OPEN_DOCUMENT).applyImageTypes().apply {
    addCategory(Intent.CATEGORY_OPENABLE)
    // The persistable and read/write grant flags request URI permissions beyond a one-time read.
    addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
}

private fun getLegacyGalleryPickIntent() =
    Intent(Intent.ACTION_PICK).applyImageTypes()

private fun Intent.applyImageTypes() = apply {
    type = "image/*"
}
