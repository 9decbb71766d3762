/*
 * Coupon-submission callback that ignores its CompletionScope and calls refresh on the view model
 * whatever the outcome.
 */
package com.torberex.presentation.mypage.mypoint

import result.CompletionScope
import kotlin.jvm.functions.Function1

/**
 * 쿠폰 제출 완료 시 새로고침 처리
 */
internal class SubmitCouponCompletion(private val viewModel: MyPointViewModel) : Function1<CompletionScope, Unit> {
    override fun invoke(scope: CompletionScope) {
        viewModel.refresh()
    }
}
