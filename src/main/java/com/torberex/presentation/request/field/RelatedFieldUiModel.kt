package com.torberex.presentation.request.field

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One related field (domain) of a request in the picker; handed back to the memo screen as the
 * "data" fragment result.
 */
@Parcelize
data class RelatedFieldUiModel(
    val id: Int,
    val key: String,
    val isChecked: Boolean
) : Parcelable
