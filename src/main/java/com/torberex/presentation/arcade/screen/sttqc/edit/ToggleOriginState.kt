/*
 * Flips the show-origin flag and updates its tooltip to match.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableState

/**
 * 값을 뒤집고, 토글 툴팁 활성 상태를 갱신.
 */
internal class ToggleOriginState(
    private val isShowOriginClicked: MutableState<Boolean>,
    private val isShowOriginTooltipVisible: MutableState<Boolean>,
) {
    operator fun invoke() {
        isShowOriginClicked.value = !isShowOriginClicked.value
        // Reads the flag after the flip: true forces the tooltip off, and false keeps its earlier
        // value, so this never turns it on.
        isShowOriginTooltipVisible.value = isShowOriginTooltipVisible.value && !isShowOriginClicked.value
    }
}
