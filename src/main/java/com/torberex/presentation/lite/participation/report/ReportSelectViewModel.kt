/*
 * Backs a screen for picking a report reason: the screen sends intents that this view model turns
 * into state changes and one-shot effects. Setup fills the state from one of four argument kinds,
 * a click stores the chosen position, and submit sends the stored fields to the report use case.
 * Submit reads id, resId, type and index from state, so Setup should run first.
 */
package com.torberex.presentation.lite.participation.report

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.RequestType
import com.torberex.domain.usecase.lite.SubmitLiteReportUseCase
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject

@HiltViewModel
class ReportSelectViewModel @Inject constructor(
    private val submitLiteReportUseCase: SubmitLiteReportUseCase
) : MVIViewModel<ReportSelectIntent, ReportSelectState, ReportSelectEffect>() {

    override fun createInitialState() = ReportSelectState()

    override suspend fun processIntent(intent: ReportSelectIntent) {
        when (intent) {
            is ReportSelectIntent.Setup -> setup(intent.args)
            is ReportSelectIntent.ReportClicked -> updateSelectedIndex(intent.position)
            ReportSelectIntent.SubmitClicked -> submitReport()
        }
    }

    /**
     * Each branch resets selectedIndex to -1 so no reason starts selected. The two request kinds
     * leave resId untouched, so it keeps whatever the state already held: its initial value, or
     * one left by an earlier participate setup.
     */
    private fun setup(item: ReportArgument) {
        when (item) {
            is ReportArgument.TranslateRequest -> {
                setState {
                    copy(
                        id = item.id,
                        selectedIndex = -1,
                        items = item.reasons.options,
                        requestType = RequestType.Translation,
                    )
                }
            }
            is ReportArgument.ProofreadRequest -> {
                setState {
                    copy(
                        id = item.id,
                        selectedIndex = -1,
                        items = item.reasons.options,
                        requestType = RequestType.Proofread,
                    )
                }
            }
            is ReportArgument.UserTranslateParticipate -> {
                setState {
                    copy(
                        id = item.id,
                        resId = item.resId,
                        selectedIndex = -1,
                        items = item.reasons.options,
                        requestType = RequestType.Translation,
                    )
                }
            }
            is ReportArgument.UserProofreadParticipate -> {
                setState {
                    copy(
                        id = item.id,
                        resId = item.resId,
                        selectedIndex = -1,
                        items = item.reasons.options,
                        requestType = RequestType.Proofread,
                    )
                }
            }
        }
    }

    /**
     * Stores the position as given, with no bounds check against items.
     */
    private fun updateSelectedIndex(index: Int) = setState {
        copy(selectedIndex = index)
    }

    private suspend fun submitReport() {
        val currentState = state.value
        // When the state's enableSubmitButton flag is false, returns without sending anything.
        if (currentState.enableSubmitButton.not()) return

        // reasonId is the list position itself, not a value taken from items; selecting position 2
        // sends reasonId 2.
        val param = SubmitLiteReportUseCase.Params(
            type = currentState.requestType,
            id = currentState.id,
            resId = currentState.resId,
            reasonId = currentState.selectedIndex
        )

        // On success, three effects go out in order: completion with the id from the state
        // captured before the call, a toast, then PopBack. On error, the toast shows the base
        // exception's message, or the "disconnect_interval" text when there is none.
        submitLiteReportUseCase(param).onComplete(
            onSuccess = {
                setEffect { ReportSelectEffect.ReportCompleteEffect(currentState.id) }
                setToastEffect { LangSet.get("reported") }
                setEffect { ReportSelectEffect.PopBack }
            },
            onError = {
                setToastEffect { it.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"] }
            }
        )
    }
}
