/*
 * Converts a payment response to its domain entity; the fourth argument is true for any non-empty
 * status string.
 */
@file:JvmName("PaymentInfoResponseKt")

package com.torberex.data.model.remote.archive

import com.torberex.domain.model.pro.ProPaymentInfoEntity

fun PaymentInfoResponse.toDomain() = ProPaymentInfoEntity(
    paymentId,
    usdPrice,
    chargedUsdPrice,
    status.isNotEmpty()
)
