/*
 * Converts the store-layer bank entity into its serializable payload, copying both fields
 * unchanged.
 */
@file:JvmName("MediaryBankInfoPayloadKt")

package com.torberex.data.model.remote.payload

import com.torberex.domain.model.store.MediaryBankInfoEntity

fun MediaryBankInfoEntity.toPayload() = MediaryBankInfoPayload(
    bankName = bankName,
    swiftCode = swiftCode
)
