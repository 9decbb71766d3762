/*
 * Country row model for my page: id, name and calling code.
 */
package com.torberex.presentation.mypage.model

import com.torberex.presentation.common.model.UiModel

data class MyPageCountryInfoUiModel(
    val countryId: Int,
    val countryName: String,
    val callingCode: Int,
): UiModel
