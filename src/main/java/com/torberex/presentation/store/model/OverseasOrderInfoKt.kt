/*
 * Maps the domain order entity into the UI model field by field, converting each intermediary bank
 * entry with its own toUiModel.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.OverseasOrderInfoEntity

/**
 * Copies every scalar field unchanged. The bank list keeps its order and size, so an empty entity
 * list yields an empty UI list.
 */
fun OverseasOrderInfoEntity.toUiModel(): OverseasOrderInfo {
    return OverseasOrderInfo(
        orderId = orderId,
        userId = userId,
        addressCountryId = addressCountryId,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        region = region,
        city = city,
        address = address,
        zip = zip,
        mediarybankInfoEntities = mediarybankInfoEntities.map { it.toUiModel() },
        swiftCode = swiftCode,
        bankName = bankName,
        bankAddress = bankAddress,
        accountNumber = accountNumber,
        accountCountryId = accountCountryId,
        phone = phone,
        email = email,
    )
}
