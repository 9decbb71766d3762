/*
 * Maps a BankEntity's name and code into a Bank UI model, and maps a Bank back into a
 * MediaryBankInfoEntity.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.MediaryBankInfoEntity
import com.torberex.domain.model.util.BankEntity

data class Bank(
    val bankName: String = "",
    val swiftCode: String = "",
)

fun BankEntity.toUiModel() = Bank(
    bankName = name,
    swiftCode = code,
)

fun Bank.toEntity() = MediaryBankInfoEntity(
    bankName = bankName,
    swiftCode = swiftCode,
)
