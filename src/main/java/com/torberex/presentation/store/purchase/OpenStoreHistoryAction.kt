package com.torberex.presentation.store.purchase

import androidx.fragment.app.Fragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink

/**
 * OpenStoreHistoryAction.kt - 구매 완료 다이얼로그의 확인 버튼 클릭 시
 * 구매내역 화면으로 이동하는 액션.
 *
 * Behavior:
 * - fragment.deepLink(DeepLink.StoreHistory, StoreHistoryNavOptions)를 호출하여
 *   구매내역 화면으로 딥링크 네비게이션합니다.
 *   StoreHistoryNavOptions는 back stack을 상점 메인까지 pop하도록 설정합니다.
 *
 * @param fragment 딥링크 네비게이션을 실행할 Fragment
 */
internal class OpenStoreHistoryAction(
    private val fragment: StorePurchaseFragment,
) : () -> Unit {
    /**
     * The cast selects the Fragment deepLink extension, and StoreHistoryNavOptions trims the back
     * stack so that back returns to the store screen.
     */
    override fun invoke() {
        (fragment as Fragment).deepLink(DeepLink.StoreHistory, StoreHistoryNavOptions)
    }
}
