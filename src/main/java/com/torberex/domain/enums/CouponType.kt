/*
 * Lists the kinds of coupon, sent by email or phone, plus Undefined.
 */
package com.torberex.domain.enums

enum class CouponType {
    ByEmail, ByPhone, Undefined
}
