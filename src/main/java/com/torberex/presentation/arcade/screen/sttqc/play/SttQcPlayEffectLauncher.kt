/*
 * Shows one snackbar whose message is the point value of a ShowSnackbar effect, then removes it
 * after a fixed delay by cancelling the coroutine showing it.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.compose.material3.SnackbarHostState

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.Const
import com.torberex.presentation.arcade.screen.sttqc.model.CustomSnackbarStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SttQcPlayEffectLauncher(
    private val snackbarHostState: SnackbarHostState,
    private val effect: ViewEffect,
) {
    /**
     * Suspends the caller for Const.ARCADE_SNACKBAR_TIME. The effect must be a
     * SttQcPlayEffect.ShowSnackbar, or the cast fails inside the launched job.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in its own job that
        // the later cancel can end.
        val job = coroutineScope.launch {
            snackbarHostState.showSnackbar(
                (effect as SttQcPlayEffect.ShowSnackbar).point.toString(),
                actionLabel = CustomSnackbarStatus.SUCCESS.status,
            )
        }
        // The snackbar is dismissed after two seconds by cancelling its job.
        delay(Const.ARCADE_SNACKBAR_TIME)
        job.cancel()
    }
}
