/*
 * Runs the same timed snackbar flow with a different message key: a child coroutine shows the text
 * while this one waits out the arcade delay.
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
 * 메시지는 `ac_sttqc_editmode_wrong_tst` 고정.
 */
internal class ShowWrongTestSnackbarDelayed(
    private val snackbarHostState: SnackbarHostState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val snackbarJob = scope.launch {
            snackbarHostState.showSnackbar(LangSet.get("ac_sttqc_editmode_wrong_tst"))
        }
        delay(Const.ARCADE_SNACKBAR_TIME)
        // If the snackbar was dismissed first, the job has already finished and cancelling it has
        // no effect.
        snackbarJob.cancel()
    }
}
