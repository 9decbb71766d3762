/*
 * Pairs a guide's title with its URL for the presentation layer.
 */
package com.torberex.presentation.arcade.model.imagecollect

data class GuideInfo(
    val title: String,
    val url: String
)
