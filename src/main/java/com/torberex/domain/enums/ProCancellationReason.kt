/*
 * Maps a cancellation code plus request context to a reason: codes A, P and R map directly, and
 * any other code is resolved from ownership, assignee reject keys and payment.
 */
package com.torberex.domain.enums

import com.torberex.domain.model.pro.Assignee

enum class ProCancellationReason {
    ByAdmin,                // 관리자 취소
    PaymentTimeout,         // 기한 내 결제하지 않음
    NoEstimationSent,       // 기한 내 견적서 미발송으로 인한 자동 취소
    PaidButCanceled,        // 결제 완료 후 취소
    ByRequester,            // 요청자에 의한 취소
    Etc;

    companion object {
        fun of(
            code: String,
            isMyRequest: Boolean,
            assignees: List<Assignee>,
            isPaid: Boolean
        ): ProCancellationReason {
            return when (code) {
                "A" -> ByAdmin
                "P" -> PaymentTimeout
                "R" -> NoEstimationSent
                else -> if (isMyRequest) {
                    // True if any assignee's reject reason key is null or empty; an empty assignee
                    // list gives false, which yields NoEstimationSent.
                    val rejected = assignees.any { it.rejectReasonEntity?.key.isNullOrEmpty() }
                    if (rejected) {
                        if (isPaid) PaidButCanceled else ByRequester
                    } else {
                        NoEstimationSent
                    }
                } else {
                    Etc
                }
            }
        }
    }
}
