/*
 * Intro item data; @DrawableRes lets lint check that imageRes holds a drawable id.
 */
package com.torberex.presentation.arcade.model.intro

import androidx.annotation.DrawableRes

data class ArcadeIntroUiModel(
    val id: Long,
    @DrawableRes
    val imageRes: Int,
    val title: String,
    val description: String
)
