/*
 * Shows a localized snackbar from a child coroutine, then cancels that coroutine after a fixed
 * arcade delay, which dismisses the snackbar if it is still shown.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.material3.SnackbarHostState
import com.torberex.domain.Const
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 2초간 스낵바 표시 후 자동 취소.
 *
 * 메시지는 `ac_sttqc_editmode_wrong_tst_02` 고정.
 */
internal class ShowSnackbarAfterDelay(
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Holds the caller for the whole delay, not just until the snackbar is queued.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val snackbarJob = scope.launch {
            snackbarHostState.showSnackbar(LangSet.get("ac_sttqc_editmode_wrong_tst_02"))
        }
        delay(Const.ARCADE_SNACKBAR_TIME)
        snackbarJob.cancel()
    }
}
