/*
 * Pairs a banner label's text with its color string, copied unchanged.
 */
package com.torberex.presentation.arcade.model.dashboard

data class ArcadeDashboardBannerText(
    val text: String,
    val color: String
)
