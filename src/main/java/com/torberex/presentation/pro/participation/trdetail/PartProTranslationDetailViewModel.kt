/*
 * Drives the detail screen of a translation request a pro is participating in. It starts in
 * Loading, and fetchDetail swaps in a Loaded state that holds the detail; most handlers read that
 * Loaded state and do nothing while the screen is still loading. Screen intents pass through
 * processIntent to private handlers that either replace state or emit one-shot effects for
 * navigation and dialogs. Rejection takes two steps: the reason list is fetched once and cached in
 * Loaded, then a selected position either rejects at once, asks for free text, or shows a deadline
 * alert whose confirmation rejects with the short_term key.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.domain.model.request.RejectReasonEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.usecase.pro.AnswerProRequestUseCase
import com.torberex.domain.usecase.pro.GetProRejectReasonsUseCase
import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams

import javax.inject.Inject

@HiltViewModel
class PartProTranslationDetailViewModel @Inject constructor(
    private val getProTranslationDetailUseCase: GetProTranslationDetailUseCase,
    private val getRejectReasonUseCase: GetProRejectReasonsUseCase,
    private val answerProRequestUseCase: AnswerProRequestUseCase
) : MVIViewModel<
        PartProTranslationDetailIntent,
        PartProTranslationDetailState,
        PartProTranslationDetailEffect>() {

    override fun createInitialState(): PartProTranslationDetailState {
        return PartProTranslationDetailState.Loading
    }

    override suspend fun processIntent(intent: PartProTranslationDetailIntent) {
        when (intent) {
            is PartProTranslationDetailIntent.DownloadFileClicked -> setEffect {
                PartProTranslationDetailEffect.ShowDataWarning(intent.file)
            }
            is PartProTranslationDetailIntent.DownloadFile -> setEffect {
                PartProTranslationDetailEffect.DownloadFile(intent.file)
            }
            is PartProTranslationDetailIntent.FetchDetail -> fetchDetail(intent.reqId)
            PartProTranslationDetailIntent.LinkClicked -> openUrlLink()
            PartProTranslationDetailIntent.RejectClicked -> retrieveRejectReasons()
            PartProTranslationDetailIntent.SendEstimateClicked -> sendEstimate()
            PartProTranslationDetailIntent.AutoCancellationTimeout -> setEffect {
                PartProTranslationDetailEffect.ShowTimeoutDialog
            }
            is PartProTranslationDetailIntent.RejectReasonSelected -> reject(intent.position)
            // Calls rejectBy directly instead of going through reject(), so the deadline alert
            // that reject() shows for short_term is not shown again.
            PartProTranslationDetailIntent.DeadlineExtendableConfirmButtonClicked -> {
                rejectBy("short_term")
            }
            PartProTranslationDetailIntent.RequesterProfileClicked -> navigateToProfile()
            PartProTranslationDetailIntent.RequestSummaryClicked -> navigateToSummary()
        }
    }

    private suspend fun fetchDetail(reqId: Long) {
        // A failure is rethrown, so the state stays Loading and the error is left to whatever runs
        // processIntent.
        val detail = when (val result = getProTranslationDetailUseCase(reqId)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        setState { PartProTranslationDetailState.Loaded(detail) }
    }

    private suspend fun retrieveRejectReasons() {
        // Reasons depend on a loaded detail, so clicks made before fetchDetail finishes are
        // ignored.
        val state = state.value as? PartProTranslationDetailState.Loaded ?: return

        // Reasons are fetched only once and cached in the loaded state
        val rejectReasonEntities = state.rejectReasonEntities.ifEmpty {
            val reasons = when (val result = getRejectReasonUseCase(RequestType.Translation)) {
                is Result.Success -> result.data.list
                is Result.Failure -> throw result.exception
            }
            // Caching the list means the next reject click skips the use case; an empty list from
            // the server is not kept and is fetched again next time.
            setState { state.copy(rejectReasonEntities = reasons) }
            reasons
        }
        setEffect {
            showRejectReasons(rejectReasonEntities)
        }
    }

    private suspend fun reject(position: Int) {
        (state.value as? PartProTranslationDetailState.Loaded)?.also {
            // The position indexes the cached reasons in list order, and positions out of range
            // are ignored. For example, position 5 with three reasons does nothing.
            it.rejectReasonEntities.getOrNull(position)?.also { reason ->
                when (reason.key) {
                    "etc" -> setEffect {
                        // The etc reason needs free text, so the loaded state and position go to
                        // an input effect instead of rejecting now.
                        etcRejectEffect(it, position)
                    }
                    "short_term" -> setEffect {
                        // The short_term reason only shows an alert here; the reject request is
                        // sent later through DeadlineExtendableConfirmButtonClicked.
                        shortTermRejectEffect()
                    }
                    else -> rejectBy(reason.key)
                }
            }
        }
    }

    private suspend fun rejectBy(reasonKey: String) {
        val state = state.value as? PartProTranslationDetailState.Loaded ?: return
        answerProRequestUseCase(
            AnswerProRequestUseCase.Params.Reject(
                requestType = RequestType.Translation,
                id = state.detail.requestId,
                reasonKey = reasonKey
            )
        ).onComplete {
            // The completion effect is emitted from the use case result's onComplete callback.
            setEffect { rejectCompletedEffect() }
        }
    }

    private fun openUrlLink() {
        (state.value as? PartProTranslationDetailState.Loaded)?.also {
            // No link effect is emitted when the detail has no youtubeInfo.
            it.detail.youtubeInfo?.also { link ->
                setEffect { PartProTranslationDetailEffect.OpenUrlLink(link.contentUrl) }
            }
        }
    }

    private fun sendEstimate() {
        (state.value as? PartProTranslationDetailState.Loaded)?.also {
            val params = SendingEstimateParams(
                requestType = RequestType.Translation,
                requestId = it.detail.requestId,
                deadline = it.detail.dueDate.timeInMillis,
                proContentType = it.detail.contentType,
            )
            // With attachments, a file confirmation effect comes first; with none, the handler
            // goes straight to the estimate screen.
            if (it.detail.attachedFiles.isNotEmpty()) {
                setEffect {
                    sendEstimateWithFiles(params)
                }
            } else {
                setEffect {
                    sendEstimateWithoutFiles(params)
                }
            }
        }
    }

    private fun navigateToProfile() {
        (state.value as? PartProTranslationDetailState.Loaded)?.let {
            setEffect { PartProTranslationDetailEffect.NavigateToProfile(it.detail.user.id) }
        }
    }

    private fun navigateToSummary() {
        (state.value as? PartProTranslationDetailState.Loaded)?.let {
            // Summary parameters are derived from the whole detail through an extension function.
            val params = it.detail.toRequestSummaryParams()

            setEffect { PartProTranslationDetailEffect.NavigateToSummary(params) }
        }
    }

    /**
     * These helpers build the effect values that the handlers above pass to setEffect.
     */
    private fun showRejectReasons(reasons: List<RejectReasonEntity>) = ShowRejectDialogEffect(reasons)()

    private fun etcRejectEffect(loaded: PartProTranslationDetailState.Loaded, position: Int) =
        RejectReasonInputEffect(loaded, position)()

    private fun shortTermRejectEffect() = ShowDeadlineExtendableAlertEffect()

    private fun rejectCompletedEffect() = RejectCompletedEffect()

    private fun sendEstimateWithFiles(params: SendingEstimateParams) = ShowAttachedFileConfirmationEffect(params)()

    private fun sendEstimateWithoutFiles(params: SendingEstimateParams) = NavigateToSendEstimateEffect(params)()
}
