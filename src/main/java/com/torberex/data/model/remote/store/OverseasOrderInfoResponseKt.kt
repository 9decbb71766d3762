/*
 * Builds the domain order entity by passing the response's order, name, address, bank and contact
 * fields straight through. Only the mediary bank list needs converting item by item.
 */
package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.OverseasOrderInfoEntity

fun OverseasOrderInfoResponse.toDomain() = OverseasOrderInfoEntity(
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
    mediarybankInfoEntities = mediaryBankInfoList.map { it.toDomain() },
    swiftCode = swiftCode,
    bankName = bankName,
    bankAddress = bankAddress,
    accountNumber = accountNumber,
    accountCountryId = accountCountryId,
    phone = phone,
    email = email
)
