/*
 * Copies the decoded bank name and SWIFT code one-to-one into the domain bank info entity.
 */
@file:JvmName("MediaryBankInfoResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.MediaryBankInfoEntity

fun MediaryBankInfoResponse.toDomain(): MediaryBankInfoEntity = MediaryBankInfoEntity(
    bankName = bankName,
    swiftCode = swiftCode
)
