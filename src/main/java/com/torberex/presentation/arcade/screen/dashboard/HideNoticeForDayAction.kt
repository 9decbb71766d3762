/*
 * Builds a remembered handler for the notice sheet's hide-for-day choice. It closes the sheet
 * locally, then sends OnClickHideNoticeForDay through the action callback.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun rememberHideNoticeForDayAction(
    action: (ArcadeDashboardIntent) -> Unit,
    isArcadeNoticeSheetOpen: MutableState<Boolean>
): () -> Unit {
    return remember(action, isArcadeNoticeSheetOpen) {
        HideNoticeForDayAction(
            action = action,
            isArcadeNoticeSheetOpen = isArcadeNoticeSheetOpen
        )
    }
}

private class HideNoticeForDayAction(
    private val action: (ArcadeDashboardIntent) -> Unit,
    private val isArcadeNoticeSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before the intent is sent, so closing the sheet never waits on how
        // the intent is handled.
        isArcadeNoticeSheetOpen.value = false
        action.invoke(ArcadeDashboardIntent.OnClickHideNoticeForDay)
    }
}
