package com.torberex.presentation.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the checked list can be carried by NavigateToEditQualification; fields start
 * unchecked.
 */
@Parcelize
data class RelatedFieldUiModel(
    val id: Int,
    val key: String,
    val isChecked: Boolean = false
) : Parcelable
