/*
 * Holds a payment's id, two USD price fields and its paid status.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel

data class ProPaymentInfoEntity(
    val id: Long,
    val usdPrice: Double,
    val chargedUsdPrice: Double,
    val isPaid: Boolean
) : DomainModel
