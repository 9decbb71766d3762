/*
 * Immutable UI-side guide data: text fields, image URL, color string and guide entries.
 */
package com.torberex.presentation.arcade.model.imagecollect

data class ImageCollectGuideInfo(
    val category: String,
    val imageUrl: String,
    val backgroundColor: String,
    val guideDescription: String,
    val guideInfoList: List<GuideInfo>
)
