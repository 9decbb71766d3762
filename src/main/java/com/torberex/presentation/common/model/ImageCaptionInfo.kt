/*
 * Parcelable holder for an image URL, its caption and a terms-agreement flag.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageCaptionInfo(
    val imageUrl: String = "",
    val caption: String = "",
    val isTermsAgrees: Boolean = false
) : Parcelable
