/*
 * Holds the display data for one dashboard banner: its styled texts, its background and the action
 * it triggers.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * Only the title text is required, while tag, subtitle and background image may be null and every
 * action field is a non-null string.
 */
data class ArcadeDashboardBannerEntity(
    val tagInfo: ArcadeDashboardBannerTextEntity?,
    val titleInfo: ArcadeDashboardBannerTextEntity,
    val subtitleInfo: ArcadeDashboardBannerTextEntity?,
    val backgroundColor: String,
    val backgroundImageUrl: String?,
    val actionType: String,
    val actionUrl: String,
    val actionUrlAppend: String
): DomainModel
