package com.torberex.presentation.store.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torberex.design.compose.theme.TorberexTheme

/**
 * PurchaseButtonLabel.kt - 하단 구매 버튼의 라벨 텍스트를 렌더링합니다.
 *
 * Behavior:
 * - uiState를 Loaded로 캐스팅하여 buttonText를 regular font16 스타일로 표시합니다.
 *
 * @param uiState 현재 StorePurchaseState (Loaded 상태를 전제)
 */
internal class PurchaseButtonLabel(
    private val uiState: StorePurchaseState,
) {
    /**
     * The cast throws ClassCastException when uiState is not Loaded, so render this label only in
     * the Loaded state.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        text = (uiState as StorePurchaseState.Loaded).buttonText,
        style = TorberexTheme.typos.regular.font16,
    )
}
