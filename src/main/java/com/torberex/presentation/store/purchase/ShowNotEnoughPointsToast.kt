package com.torberex.presentation.store.purchase

import com.torberex.core.ext.showToast
import com.torberex.presentation.common.langset.LangSet

/**
 * ShowNotEnoughPointsToast.kt - 포인트 부족 토스트 메시지를 표시하는 액션.
 *
 * Behavior:
 * - fragment.showToast()로 LangSet["not_enough_pts"] 메시지를 표시합니다.
 *
 * @param fragment 토스트를 표시할 Fragment
 */
internal class ShowNotEnoughPointsToast(
    private val fragment: StorePurchaseFragment,
) : () -> Unit {
    /**
     * The message is looked up in LangSet on each invoke, not when the action is constructed.
     */
    override fun invoke() = fragment.showToast(LangSet["not_enough_pts"])
}
