/*
 * Pairs a piece of banner text with its color string.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * Used for the banner's tag, title and subtitle.
 */
data class ArcadeDashboardBannerTextEntity(
    val text: String,
    val color: String
): DomainModel
