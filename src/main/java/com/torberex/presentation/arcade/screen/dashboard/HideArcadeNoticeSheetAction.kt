/*
 * Builds a remembered handler that closes the arcade notice sheet by writing false into the
 * caller's shared open state. Unlike the hide-for-day action, it sends no intent.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun rememberHideArcadeNoticeSheetAction(
    isArcadeNoticeSheetOpen: MutableState<Boolean>
): () -> Unit {
    // Rebuilt only when a different state object is passed.
    return remember(isArcadeNoticeSheetOpen) {
        HideArcadeNoticeSheetAction(
            isArcadeNoticeSheetOpen = isArcadeNoticeSheetOpen
        )
    }
}

private class HideArcadeNoticeSheetAction(
    private val isArcadeNoticeSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isArcadeNoticeSheetOpen.value = false
    }
}
