package com.torberex.domain.enums

/**
 * code holds a string separate from its name.
 */
enum class BillingType(val code: String) {
    Google("gg_iap"),
    Alipay("alipay"),
    WeChat("wechatpay")
}
