/*
 * Copies a country info entity field by field into its my page UI model.
 */
package com.torberex.presentation.mypage.model

import com.torberex.domain.model.country.CountryInfoEntity

fun CountryInfoEntity.toUiModel(): MyPageCountryInfoUiModel {
    return MyPageCountryInfoUiModel(
        countryId = countryId,
        countryName = countryName,
        callingCode = callingCode
    )
}
