/*
 * Backs the detail screen of a proofread request in a pro user's participation list. processIntent
 * routes each intent to a handler that calls a use case, stores the result in state, or emits a
 * one-shot effect for the screen. The loaded detail's requestId is shared state: refresh, file
 * download, rejection and estimate navigation all read it. Load therefore has to succeed before
 * those intents are useful. Reject reasons are cached in state, so the list shown in the dialog is
 * the same list that a selected position indexes.
 */
package com.torberex.presentation.pro.participation.pfdetail

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.usecase.pro.AnswerProRequestUseCase
import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase
import com.torberex.domain.usecase.pro.GetProProofreadSignedDownloadUrlUseCase
import com.torberex.domain.usecase.pro.GetProRejectReasonsUseCase
import com.torberex.presentation.pro.requestsummary.toRequestSummaryParams
import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams
import javax.inject.Inject

@HiltViewModel
class PartProProofreadDetailViewModel @Inject constructor(
    private val getProProofreadDetailUseCase: GetProProofreadDetailUseCase,
    private val getRejectReasonUseCase: GetProRejectReasonsUseCase,
    private val getSignedDownloadUrlUseCase: GetProProofreadSignedDownloadUrlUseCase,
    private val answerProRequestUseCase: AnswerProRequestUseCase
) :
    MVIViewModel<PartProProofreadDetailIntent, PartProProofreadDetailState, PartProProofreadDetailEffect>() {

    override fun createInitialState() = PartProProofreadDetailState()


    override suspend fun processIntent(intent: PartProProofreadDetailIntent) {
        when (intent) {
            is PartProProofreadDetailIntent.Load -> load(intent.id)
            is PartProProofreadDetailIntent.Refresh -> refresh()
            is PartProProofreadDetailIntent.RejectReasonSelected -> reject(intent.position)
            is PartProProofreadDetailIntent.RejectButtonClicked -> retrieveRejectReasons()
            is PartProProofreadDetailIntent.EstimateButtonClicked -> navigateToEstimate()
            // Confirming the deadline alert rejects with the same key that reject() diverted to
            // that alert, so this reason is sent only after the user confirms.
            PartProProofreadDetailIntent.DeadlineExtendableConfirmButtonClicked -> rejectBy("ppf_rej_short")
            PartProProofreadDetailIntent.AutoCancellationTimeout -> setEffect({ PartProProofreadDetailEffect.ShowTimeoutDialog })
            PartProProofreadDetailIntent.RequesterProfileClicked -> navigateToProfile()
            PartProProofreadDetailIntent.RequestSummaryClicked -> navigateToSummary()
            is PartProProofreadDetailIntent.FileDownloadClicked -> showFileDownloadDialog(intent.file)
            is PartProProofreadDetailIntent.StartDownloadFile -> startDownloadFile(intent.file)
        }
    }

    private suspend fun load(id: Long) {
        // The fetch runs in its own job, and the completion handler clears both flags whether
        // fetchDetail finished or threw, so no spinner stays on after a failure.
        launch {
            fetchDetail(id)
        }.invokeOnCompletion {
            setState {
                copy(
                    isLoading = false,
                    isRefreshing = false
                )
            }
        }
    }

    /**
     * isRefreshing is set before the job starts so the indicator appears at once, and only that
     * flag is cleared afterwards.
     */
    private suspend fun refresh() {
        setState {
            copy(
                isRefreshing = true
            )
        }
        launch {
            // This reuses the id of the detail already in state, so a refresh before any
            // successful Load fetches with whatever requestId the default state holds.
            fetchDetail(state.value.detail.requestId)
        }.invokeOnCompletion {
            setState {
                copy(
                    isRefreshing = false
                )
            }
        }
    }

    /**
     * On success the whole detail is replaced; on failure the exception is thrown so the launching
     * job ends exceptionally instead of leaving stale data marked as fresh.
     */
    private suspend fun fetchDetail(id: Long) {
        when (val result = getProProofreadDetailUseCase(id)) {
            is Result.Success -> setState { copy(detail = result.data) }
            is Result.Failure -> throw result.exception
        }
    }

    private fun showFileDownloadDialog(file: AttachmentFileEntity) {
        setEffect({
            PartProProofreadDetailEffect.ShowFileDownloadDialog(file)
        })
    }

    private suspend fun startDownloadFile(file: AttachmentFileEntity) {
        // The signed URL is requested for the pair of request id and file id, and the file's own
        // name is passed along as the download name.
        val params = GetProProofreadSignedDownloadUrlUseCase.Params(state.value.detail.requestId, file.id)
        when (val result = getSignedDownloadUrlUseCase(params)) {
            is Result.Success -> setEffect({
                PartProProofreadDetailEffect.DownloadFile(
                    url = result.data.value,
                    name = file.name
                )
            })
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun retrieveRejectReasons() {
        // Reasons already in the state are reused instead of being fetched again
        val list = state.value.rejectReasonEntities.ifEmpty {
            when (val result = getRejectReasonUseCase(RequestType.Proofread)) {
                is Result.Success -> result.data.list
                is Result.Failure -> throw result.exception
            }
        }
        // The list is written back even when it came from the cache, so a later reject(position)
        // indexes exactly the list the dialog showed.
        setState {
            copy(rejectReasonEntities = list)
        }
        setEffect({ PartProProofreadDetailEffect.ShowRejectDialog(list) })
    }

    private suspend fun reject(position: Int) {
        // A position outside the cached list, for example 5 with three reasons, is ignored and
        // emits nothing.
        state.value.rejectReasonEntities.getOrNull(position)?.let {
            // The key "etc" opens a free-text input screen, "ppf_rej_short" first shows the
            // deadline alert, and any other key rejects at once.
            when (it.key) {
                "etc" -> {
                    setEffect({ PartProProofreadDetailEffect.NavigateToRejectReasonInput(state.value.detail.requestId, it.key) })
                }
                "ppf_rej_short" -> {
                    setEffect({ PartProProofreadDetailEffect.ShowDeadlineExtendableAlert })
                }
                else -> {
                    rejectBy(it.key)
                }
            }
        }
    }

    private suspend fun rejectBy(reasonKey: String) {
        val params = AnswerProRequestUseCase.Params.Reject(
            requestType = RequestType.Proofread,
            id = state.value.detail.requestId,
            reasonKey = reasonKey
        )
        // The result and the RejectCompleted effect are handed to onComplete together, so how that
        // effect is gated depends on onComplete.
        val result = answerProRequestUseCase(params)
        onComplete(
            result = result,
            doAfter = {
                setEffect({ PartProProofreadDetailEffect.RejectCompleted })
            }
        )
    }

    private fun navigateToEstimate() {
        val detail = state.value.detail
        // The branches are checked in order, so an open-API request always gets the acceptance
        // dialog even if it has files attached. For example, a request that is not open-API and
        // has two attachments gets the file confirmation alert, which carries the estimate params.
        val event = when {
            detail.isOpenApi -> {
                PartProProofreadDetailEffect.ShowRequestAcceptanceDialog(detail.requestId)
            }
            detail.content.attachmentFileEntities.isNotEmpty() -> {
                PartProProofreadDetailEffect.ShowAttachedFileConfirmationAlert(getSendingEstimateParams())
            }
            else -> {
                PartProProofreadDetailEffect.NavigateToEstimate(getSendingEstimateParams())
            }
        }
        setEffect({ event })
    }

    private fun navigateToProfile() {
        // With no user on the detail, the click emits nothing.
        state.value.detail.user?.let {
            setEffect({ PartProProofreadDetailEffect.NavigateToProfile(it.id) })
        }
    }

    private fun navigateToSummary() {
        val params = state.value.detail.toRequestSummaryParams()
        setEffect({ PartProProofreadDetailEffect.NavigateToSummary(params) })
    }

    private fun getSendingEstimateParams() = state.value.detail.run {
        SendingEstimateParams(
            requestType = RequestType.Proofread,
            requestId = requestId,
            deadline = dueDate.timeInMillis,
            proContentType = content.type
        )
    }
}
