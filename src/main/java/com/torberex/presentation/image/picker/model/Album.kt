/*
 * Holds one album's display data for the image picker UI.
 */
package com.torberex.presentation.image.picker.model

import android.net.Uri

data class Album(
    val name: String,
    val thumbnailUri: Uri,
    val mediaSize: Int,
    val selectedPosition: Int? = null,
)
