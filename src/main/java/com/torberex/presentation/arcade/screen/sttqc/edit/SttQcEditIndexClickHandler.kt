/*
 * Handles a click on a line index by moving focus to that line. In tutorial mode only indices
 * listed in answerIndexs may take focus, and they also set isAnswerClicked; any other index shows
 * a short snackbar instead. The snackbar job is kept in a shared Ref so each new rejection can
 * cancel the one still pending.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SttQcEditIndexClickHandler (
    private val showSnackbarJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val uiState: State<SttQcEditState>,
    private val snackbarHostState: SnackbarHostState,
    private val focusedIndex: MutableIntState,
    private val isAnswerClicked: MutableState<Boolean>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // An index of -1 is ignored, leaving focus and both flags unchanged.
        if (index != -1) {
            if (uiState.value.isTutorial) {
                // In the tutorial only lines that need an edit can be focused
                if (!uiState.value.answerIndexs.contains(index)) {
                    // Cancelling the earlier job and dismissing the visible snackbar keeps
                    // repeated wrong taps from queueing snackbars one after another.
                    showSnackbarJob.element?.cancel()
                    showSnackbarJob.element = coroutineScope.launch {
                        snackbarHostState.currentSnackbarData?.dismiss()
                        snackbarHostState.showSnackbar(
                            SPAN_MARK,
                            duration = SnackbarDuration.Short
                        )
                    }
                } else {
                    focusedIndex.intValue = index
                    isAnswerClicked.value = true
                }
            } else {
                focusedIndex.intValue = index
            }
        }
    }
}
