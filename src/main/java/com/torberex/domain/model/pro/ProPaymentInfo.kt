/*
 * Holds a payment's usdPrice and chargedUsdPrice as Doubles, plus whether it is paid.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel

data class ProPaymentInfo(
    val id: Long,
    val usdPrice: Double,
    val chargedUsdPrice: Double,
    val isPaid: Boolean,
) : DomainModel
