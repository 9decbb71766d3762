/*
 * User actions on the point screen: submitting a coupon code, and taps on charge, store and FAQ.
 */
package com.torberex.presentation.mypage.screen.mypoint

import com.torberex.core.mvi.ViewIntent

sealed interface MyPointIntent : ViewIntent {
    @JvmInline
    value class SubmitCouponClicked(val coupon: String) : MyPointIntent
    data object OnChargeClicked : MyPointIntent
    data object OnClickStore : MyPointIntent
    data object FaqClicked : MyPointIntent
}
