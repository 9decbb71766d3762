/*
 * Converts payment purchase records between the domain Consumable subtypes for Google, Alipay and
 * WeChat, request parameter maps and the stored ConsumableEntity. Each subtype has its own set of
 * fields. The entity holds all of them and is tagged with a BillingType code, which asConsumable
 * reads to rebuild the matching subtype.
 */
package com.torberex.data.repository

import com.android.billingclient.api.BillingResult
import com.torberex.data.model.entity.ConsumableEntity
import com.torberex.domain.enums.BillingType
import com.torberex.domain.model.point.AlipayConsumable
import com.torberex.domain.model.point.Consumable
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.WeChatConsumable

/**
 * A fixed BillingResult with response code 6, internal so it is visible only inside this module.
 */
internal val GoogleBillingError: BillingResult = BillingResult.newBuilder().setResponseCode(6).build()

/**
 * Builds a key-value map of the Google purchase fields, with purchaseTime and purchaseState turned
 * into strings by toString().
 */
private fun GoogleConsumable.asParams() = mapOf(
    "orderId" to googleOrderId,
    "productId" to product,
    "currency_code" to currencyCode,
    "packageName" to packageName,
    "purchaseTime" to purchaseTime.toString(),
    "purchaseState" to purchaseState.toString(),
    "purchaseToken" to token,
    "signature" to signature
)

/**
 * Writes BillingType.Google.code into billingType so that asConsumable rebuilds a
 * GoogleConsumable; Alipay fields not named here fall back to the entity's default values.
 */
private fun GoogleConsumable.asEntity(): ConsumableEntity {
    return ConsumableEntity(
        orderId = orderId,
        userId = userId,
        billingType = BillingType.Google.code,
        currencyCode = currencyCode,
        googleOrderId = googleOrderId,
        token = token,
        signature = signature,
        product = product,
        purchaseTime = purchaseTime,
        purchaseState = purchaseState,
        packageName = packageName
    )
}


/**
 * Alipay map with the trade number, fee and signature fields, and amount turned into a string by
 * toString().
 */
private fun AlipayConsumable.asParams() = mapOf(
    "billing" to this.billing,
    "amount" to this.amount.toString(),
    "currency_code" to this.currencyCode,
    "out_trade_no" to this.outTradeNo,
    "total_fee" to this.totalFee,
    "sign_type" to this.signType,
    "sign" to this.sign,
    "verify_sign" to this.verifySign
)

/**
 * Tags the entity with BillingType.Alipay.code and leaves the Google-only fields at their
 * defaults.
 */
private fun AlipayConsumable.asEntity(): ConsumableEntity {
    return ConsumableEntity(
        orderId = orderId,
        userId = userId,
        billingType = BillingType.Alipay.code,
        amount = amount,
        currencyCode = currencyCode,
        outTradeNo = outTradeNo,
        totalFee = totalFee,
        signType = signType,
        sign = sign,
        verifySign = verifySign
    )
}


/**
 * The WeChat map carries only billing, amount as a string, and currency_code.
 */
private fun WeChatConsumable.asParams() = mapOf(
    "billing" to this.billing,
    "amount" to this.amount.toString(),
    "currency_code" to this.currencyCode
)

/**
 * Tags the entity with BillingType.WeChat.code and sets the fewest fields of the three subtypes.
 */
private fun WeChatConsumable.asEntity(): ConsumableEntity {
    return ConsumableEntity(
        orderId = orderId,
        userId = userId,
        billingType = BillingType.WeChat.code,
        amount = amount,
        currencyCode = currencyCode
    )
}

/**
 * Dispatches on billingType. For example, an entity written by AlipayConsumable.asEntity carries
 * BillingType.Alipay.code and comes back as an AlipayConsumable whose billing is that same code. A
 * code that matches none of the three branches throws IllegalArgumentException.
 */
internal fun ConsumableEntity.asConsumable(): Consumable {
    return when (billingType) {
        BillingType.Google.code -> {
            GoogleConsumable(
                orderId = orderId,
                token = token,
                signature = signature,
                userId = userId,
                googleOrderId = googleOrderId,
                currencyCode = currencyCode,
                product = product,
                purchaseTime = purchaseTime,
                purchaseState = purchaseState,
                packageName = packageName,
                developerPayload = developerPayload,
                originJson = originJson
            )
        }
        BillingType.Alipay.code -> {
            AlipayConsumable(
                orderId = orderId,
                userId = userId,
                billing = billingType,
                amount = amount,
                points = points,
                currencyCode = currencyCode,
                outTradeNo = outTradeNo,
                totalFee = totalFee,
                signType = signType,
                sign = sign,
                verifySign = verifySign,
            )
        }
        BillingType.WeChat.code -> {
            WeChatConsumable(
                orderId = orderId,
                userId = userId,
                billing = billingType,
                amount = amount,
                points = points,
                currencyCode = currencyCode
            )
        }
        else -> throw IllegalArgumentException("not supported billing type")
    }
}
