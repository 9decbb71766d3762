package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.util.launchRatingFlow
import com.torberex.presentation.store.R

/**
 * PopBackRatingAction.kt - 구매 완료 다이얼로그의 취소 버튼 클릭 시
 * 평가 플로우 실행 후 상점 메인으로 복귀하는 액션.
 *
 * Behavior:
 * - 1) launchRatingFlow()로 평가 플로우 실행
 * - 2) navPopBack(R.id.store, false)로 상점 메인 화면까지 back stack을 pop
 *
 * @param fragment Activity 참조 및 네비게이션에 사용할 Fragment
 */
internal class PopBackRatingAction(
    private val fragment: StorePurchaseFragment,
) : () -> Unit {
    override fun invoke() {
        // The Activity is taken before navPopBack, while the fragment is still attached, and the
        // rating flow starts before navigation.
        val activity = fragment.requireActivity()
        launchRatingFlow(activity)
        // Passing false keeps R.id.store on the stack, so the user lands on the store main screen.
        fragment.navPopBack(R.id.store, false)
    }
}
