package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.ext.navPopBack

/**
 * NavPopBackAction.kt - 뒤로가기 버튼 클릭 시 navPopBack()을 호출하는 액션.
 *
 * Behavior:
 * - fragment.navPopBack()을 기본 인자로 호출하여 이전 화면으로 복귀합니다.
 *
 * Usage:
 * - IconButton(onClick = NavPopBackAction(fragment)) { ... }
 *
 * @param fragment 뒤로가기를 실행할 Fragment
 */
internal class NavPopBackAction(
    private val fragment: StorePurchaseFragment,
) : () -> Unit {
    override fun invoke() {
        // This uses default arguments, unlike PopBackRatingAction, which pops to R.id.store
        // explicitly.
        fragment.navPopBack()
    }
}
