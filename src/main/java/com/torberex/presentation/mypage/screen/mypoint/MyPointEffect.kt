/*
 * One-time effects of the point screen: reload after coupon submit, and navigation to charging, a
 * titled web view, or a store by country id.
 */
package com.torberex.presentation.mypage.screen.mypoint

import com.torberex.core.mvi.ViewEffect

sealed interface MyPointEffect : ViewEffect {
    data object SubmitReloadEffect : MyPointEffect
    data object NavigateToCharge : MyPointEffect
    data class NavigateToWebView(
        val url: String,
        val title: String,
    ) : MyPointEffect
    @JvmInline
    value class NavigateToStore(val countryId: Int) : MyPointEffect
}
