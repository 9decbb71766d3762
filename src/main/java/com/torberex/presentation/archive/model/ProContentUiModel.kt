/*
 * Content states for a pro archive item: Undefined when none applies, Content with a drawable icon
 * and media flag, or Youtube with a thumbnail and link.
 */
package com.torberex.presentation.archive.model

import androidx.annotation.DrawableRes

sealed class ProContentUiModel {
    object Undefined : ProContentUiModel()

    data class Content(
        val title: String,
        val description: String,
        @DrawableRes val iconDrawableId: Int,
        val hasMediaFile: Boolean
    ) : ProContentUiModel()

    data class Youtube(
        val thumbnailUrl: String,
        val title: String,
        val url: String
    ) : ProContentUiModel()
}
