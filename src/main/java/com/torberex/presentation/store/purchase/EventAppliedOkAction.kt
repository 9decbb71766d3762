package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.util.launchRatingFlow

/**
 * EventAppliedOkAction.kt - 이벤트 적용 알림 다이얼로그의 확인 버튼 클릭 시
 * 평가 플로우를 실행하는 액션.
 *
 * Behavior:
 * - StorePurchaseFragment의 requireActivity()로 Activity를 얻고
 *   launchRatingFlow()를 호출합니다.
 *
 * @param fragment Activity 참조에 사용할 Fragment
 */
internal class EventAppliedOkAction(
    private val fragment: StorePurchaseFragment,
) : () -> Unit {
    override fun invoke() {
        // requireActivity() throws IllegalStateException when the fragment is detached, so this
        // action must run while the fragment is attached.
        val activity = fragment.requireActivity()
        launchRatingFlow(activity)
    }
}
