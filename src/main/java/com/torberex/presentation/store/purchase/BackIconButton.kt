package com.torberex.presentation.store.purchase

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torberex.presentation.store.R

/**
 * BackIconButton.kt - 상단 바의 뒤로가기 IconButton.
 *
 * Behavior:
 * - onClick: NavPopBackAction — fragment.navPopBack() 호출
 * - content: 뒤로가기 아이콘 렌더링, contentDescription = null
 *
 * @param fragment 네비게이션에 사용할 Fragment 참조
 */
internal class BackIconButton(
    private val fragment: StorePurchaseFragment,
) {
    /**
     * Because this operator invoke is composable, it can only be called from inside a composition,
     * for example in a top bar navigation slot.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = NavPopBackAction(fragment),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24),
                    contentDescription = null
                )
            }
        )
    }
}
