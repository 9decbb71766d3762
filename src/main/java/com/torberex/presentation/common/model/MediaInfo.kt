/*
 * Parcelable description of a picked media item, with its location, size, dimensions, capture
 * time, hash and caption.
 */
package com.torberex.presentation.common.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unknown numeric fields default to -1, coordinates to 0.0 and uri to Uri.EMPTY.
 */
@Parcelize
data class MediaInfo(
    val albumName: String? = null,
    val uri: Uri = Uri.EMPTY,
    val dateTimeMills: Long = -1L,
    val fileSize: Int = -1,
    val width: Int = -1,
    val height: Int = -1,
    val deviceName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val selectedPosition: Int? = null,
    val mimeType: String = "",
    val imageHash: String = "",
    val imageCaption: String = "",
    val isTermsAgree: Boolean = false
) : Parcelable
