package com.torberex.presentation.store.purchase

import androidx.navigation.NavOptionsBuilder
import com.torberex.presentation.store.R

/**
 * StoreHistoryNavOptions.kt - 구매내역 화면으로 이동 시 적용되는 NavOptions.
 *
 * Behavior:
 * - popUpTo(R.id.store)를 설정하여 상점 메인 화면 위의 화면들을
 *   back stack에서 제거합니다.
 *
 * Usage:
 * - deepLink(DeepLink.StoreHistory, StoreHistoryNavOptions)
 */
internal object StoreHistoryNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * popUpTo without inclusive keeps the store destination itself and removes only the screens
     * stacked above it.
     */
    override fun invoke(options: NavOptionsBuilder) = options.popUpTo(R.id.store)
}
