/*
 * Plain value pairing a region id with its name; equality compares both fields.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class UserCountryRegionUiModel(
    val regionId: Int,
    val regionName: String
)
