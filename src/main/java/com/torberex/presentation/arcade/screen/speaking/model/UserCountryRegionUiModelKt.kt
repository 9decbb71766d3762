/*
 * Converts a domain UserCountryRegionEntity into the UI model by copying its regionId and
 * regionName unchanged.
 */
@file:JvmName("UserCountryRegionUiModelKt")

package com.torberex.presentation.arcade.screen.speaking.model

import com.torberex.domain.model.arcade.UserCountryRegionEntity

/**
 * Internal, so only code in this module can call it.
 */
internal fun UserCountryRegionEntity.toUiModel(): UserCountryRegionUiModel {
    return UserCountryRegionUiModel(
        regionId = regionId,
        regionName = regionName
    )
}
