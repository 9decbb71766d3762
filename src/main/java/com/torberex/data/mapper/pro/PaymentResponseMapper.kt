package com.torberex.data.mapper.pro

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.PaymentInfoResponse
import com.torberex.domain.model.pro.ProPaymentInfo

/**
 * isPaid is true for any non-empty status string; the status value itself is never
 * compared.
 */
val PaymentInfoResponseMapper = Mapper<PaymentInfoResponse, ProPaymentInfo> { res ->
    ProPaymentInfo(
        id = res.paymentId,
        usdPrice = res.usdPrice,
        chargedUsdPrice = res.chargedUsdPrice,
        isPaid = res.status.isNotEmpty()
    )
}
