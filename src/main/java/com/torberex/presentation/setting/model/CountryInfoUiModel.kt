/*
 * Maps a country entity to a list row and marks the row whose id matches the current country.
 */
package com.torberex.presentation.setting.model

import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.presentation.common.model.UiModel

data class CountryInfoUiModel(
    val countryId: Int,
    val countryName: String,
    val callingCode: Int,
    val isSelected: Boolean
) : UiModel

/**
 * With the default of -1, no row is selected unless an entity's id is -1. With 82, only countryId
 * 82 is selected.
 */
fun CountryInfoEntity.toUiModel(currentCountryId: Int = -1) = CountryInfoUiModel(
    countryId = countryId,
    countryName = countryName,
    callingCode = callingCode,
    isSelected = countryId == currentCountryId
)
