/*
 * Carries one collected image's URL, duplicate flag, caption and terms consent.
 */
package com.torberex.presentation.arcade.model.imagecollect

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArcadeImageCollectResult(
    val imageUrl: String,
    val isDuplicated: Boolean,
    val caption: String = "",
    val isTermsAgree: Boolean = false
) : Parcelable
