/*
 * Copies a MediaryBankInfoEntity's bankName and swiftCode one-to-one into a MediaryBankInfo.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.MediaryBankInfoEntity

data class MediaryBankInfo(
    val bankName: String,
    val swiftCode: String
)

fun MediaryBankInfoEntity.toUiModel() = MediaryBankInfo(
    bankName = bankName,
    swiftCode = swiftCode
)
