package com.torberex.presentation.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from these constructor properties, so each must be
 * parcelable.
 */
@Parcelize
data class PopupItemUiModel(
    val id: Long,
    val targetType: TargetType,
    val targetId: Long,
    val targetUrl: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
) : Parcelable
