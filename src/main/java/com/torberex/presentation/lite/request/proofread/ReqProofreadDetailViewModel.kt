/*
 * Drives the proofread request detail screen by turning each user intent into a new state or a
 * one-shot effect. Loading the screen fetches the request detail and then its comment list through
 * use cases wrapped in Deferreds, and merges both into a Loaded state. Most handlers run inside
 * withState<Loaded> and read fields such as detail.id from that state. The outcomes of comment,
 * re-request, selection and report calls go to helper action objects, which are given this view
 * model. The screen starts in Loading, and refresh reuses the loaded detail id, so a Load has to
 * succeed before a Refresh can reach the backend.
 */
package com.torberex.presentation.lite.request.proofread

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase
import com.torberex.domain.usecase.lite.GetLiteProofreadShortUrlUseCase
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase
import com.torberex.domain.usecase.lite.GetProofreadDetailUseCase
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase
import com.torberex.domain.usecase.lite.ReRequestUseCase
import com.torberex.domain.usecase.lite.SelectLiteResponseUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.BlockContentUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.liteRequestPointList
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.lite.UserProofreadResultUiModel

import javax.inject.Inject

import kotlinx.coroutines.Deferred

/**
 * Each injected use case wraps one backend call for the proofread request. The clipboard is used
 * only for copying sentences.
 */
@HiltViewModel
class ReqProofreadDetailViewModel @Inject constructor(
    private val getProofreadDetailUseCase: GetProofreadDetailUseCase,
    private val getLiteDetailCommentListUseCase: GetLiteDetailCommentListUseCase,
    private val addLiteCommentUseCase: AddLiteCommentUseCase,
    private val deleteLiteCommentUseCase: DeleteLiteCommentUseCase,
    private val reRequestUseCase: ReRequestUseCase,
    private val getReportHistoriesUseCase: GetLiteReportHistoriesUseCase,
    private val selectLiteResponseUseCase: SelectLiteResponseUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getLiteProofreadShortUrlUseCase: GetLiteProofreadShortUrlUseCase,
    private val getUserParticipateReportHistoryUseCase: GetUserParticipateReportHistoryUseCase,
    private val clipboard: Clipboard,
    private val blockContentUseCase: BlockContentUseCase,
) : MVIViewModel<ReqProofreadDetailIntent, ReqProofreadDetailState, ReqProofreadDetailEffect>() {

    /**
     * Loading is the starting point, and handlers that need a detail id only work once load has
     * replaced it with a Loaded state.
     */
    override fun createInitialState(): ReqProofreadDetailState.Loading =
        ReqProofreadDetailState.Loading

    /**
     * Entry point for every intent. Reporting a user takes two intents: BlockUserSelected only
     * opens a dialog, and the BlockUserConfirmed intent that follows performs the report.
     */
    override suspend fun processIntent(intent: ReqProofreadDetailIntent) {
        when (intent) {
            is ReqProofreadDetailIntent.Load -> load(intent.id)
            ReqProofreadDetailIntent.Refresh -> refresh()
            is ReqProofreadDetailIntent.PointSelected -> updateReRequestPoint(intent.position)
            ReqProofreadDetailIntent.ResendRequestClicked -> reRequest()
            ReqProofreadDetailIntent.CommentButtonClicked -> showCommentInput()
            ReqProofreadDetailIntent.CommentSendButtonClicked -> sendComment()
            is ReqProofreadDetailIntent.DeleteCommentClicked -> deleteComment(intent.comment)
            is ReqProofreadDetailIntent.CommentInputChanged -> updateUserComment(intent.input)
            is ReqProofreadDetailIntent.ReportProofreadItemButtonClicked -> showBlockTypeSelector(intent.item)
            is ReqProofreadDetailIntent.ProofreadItemReportHistoryButtonClicked -> showProofreadItemReportHistories(intent.item)
            ReqProofreadDetailIntent.ViewReportHistoryButtonClicked -> showReportHistories()
            is ReqProofreadDetailIntent.SentenceSwitchToggled -> toggleProofreadSentence(intent.isChecked)
            is ReqProofreadDetailIntent.SelectProofreadButtonClicked -> showSelectionDialog(intent.item)
            is ReqProofreadDetailIntent.SelectionConfirmClicked -> selectProofread(intent.requestId, intent.responseId)
            is ReqProofreadDetailIntent.TtsButtonClicked -> playTts(intent.item)
            is ReqProofreadDetailIntent.CopyButtonClicked -> copyProofreadSentence(intent.item)
            is ReqProofreadDetailIntent.ShareButtonClicked -> shareProofreadSentence(intent.item)
            ReqProofreadDetailIntent.BackPressed -> handleBackPressed()
            is ReqProofreadDetailIntent.ReportCommentClicked -> reportByType(intent.comment.userId, ReportTypeDetailEntity.Comment)
            is ReqProofreadDetailIntent.BlockContentSelected -> navigateToReport(intent.contentId)
            is ReqProofreadDetailIntent.BlockUserSelected -> setEffect {
                ReqProofreadDetailEffect.ShowReportDialog(intent.userId)
            }
            is ReqProofreadDetailIntent.BlockUserConfirmed -> reportByType(intent.userId, ReportTypeDetailEntity.Content)
            // After a report finishes, the detail and comments are reloaded the same way as a
            // manual refresh.
            ReqProofreadDetailIntent.ReportComplete -> refresh()
        }
    }

    /**
     * If the screen is already Loaded, it first switches to a copied loaded state so the current
     * content stays in place during the reload. If either fetch fails, await rethrows the failure
     * and the final setState is never reached.
     */
    suspend fun load(id: Long) {
        withState<ReqProofreadDetailState.Loaded> {
            setState(CopyLoadedState(this))
        }

        // The comment Deferred is created only after the detail await returns, so the two fetches
        // run one after the other rather than in parallel.
        val detail = getDetailAsync(id).await()
        val comments = getCommentsAsync(id).await()

        setState(LoadedStateBuilder(detail, comments))
    }

    /**
     * Reloads using the id of the detail already on screen, so it depends on an earlier successful
     * load.
     */
    suspend fun refresh() = withState<ReqProofreadDetailState.Loaded> {
        load(detail.id)
    }

    /**
     * A Failure result is rethrown inside the Deferred, so the caller gets the use case's
     * exception from await instead of a Result.
     */
    private suspend fun getDetailAsync(id: Long): Deferred<ProofreadDetail> {
        val param = GetProofreadDetailUseCase.Params(id)
        return async {
            when (val result = getProofreadDetailUseCase(param)) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        }
    }

    /**
     * Asks for the Proofread comments of this request and keeps only the list field of the
     * response.
     */
    private suspend fun getCommentsAsync(id: Long): Deferred<List<Comment>> {
        val param = GetLiteDetailCommentListUseCase.Params(RequestType.Proofread, id)
        return async {
            when (val result = getLiteDetailCommentListUseCase(param)) {
                is Result.Success -> result.data.list
                is Result.Failure -> throw result.exception
            }
        }
    }

    private fun showCommentInput() = withState<ReqProofreadDetailState.Loaded> {
        setState(CommentInputStateUpdate(this))
    }

    private fun updateUserComment(input: String) = withState<ReqProofreadDetailState.Loaded> {
        setState(UserCommentStateUpdate(this, input))
    }

    /**
     * Sends whatever text the footer currently holds as userComment; the text is not checked here.
     * SendCommentSyncAction receives the result with this view model.
     */
    private suspend fun sendComment() = withState<ReqProofreadDetailState.Loaded> {
        addLiteCommentUseCase(
            AddLiteCommentUseCase.Params(
                type = RequestType.Proofread,
                id = detail.id,
                comment = footer.userComment
            )
        ).onCompleteSuspend(
            onComplete = { SendCommentSyncAction(this@ReqProofreadDetailViewModel)(it) }
        )
    }

    /**
     * The delete is addressed by both the request id and the comment id. DeleteCommentSyncAction
     * receives the result with this view model.
     */
    private suspend fun deleteComment(comment: Comment) = withState<ReqProofreadDetailState.Loaded> {
        deleteLiteCommentUseCase(
            DeleteLiteCommentUseCase.Params(
                type = RequestType.Proofread,
                requestId = detail.id,
                commentId = comment.id
            )
        ).onCompleteSuspend(
            onComplete = { DeleteCommentSyncAction(this@ReqProofreadDetailViewModel)(it) }
        )
    }

    /**
     * Public, unlike the other handlers. It fetches only the comment list and swaps it into the
     * current Loaded state, leaving the detail as it is.
     */
    suspend fun syncComment() = withState<ReqProofreadDetailState.Loaded> {
        val comments = getCommentsAsync(detail.id).await()
        setState(CommentSyncStateUpdate(this, comments))
    }

    /**
     * If the position is outside liteRequestPointList, the intent is ignored. For example, with
     * three entries, position 5 gives null and returns without changing the state.
     */
    private fun updateReRequestPoint(position: Int) = withState<ReqProofreadDetailState.Loaded> {
        val point = liteRequestPointList.getOrNull(position) ?: return@withState
        setState(ReRequestPointStateUpdate(this, point))
    }

    /**
     * The extra points sent come from the point last stored by updateReRequestPoint.
     * ReRequestAction gets both this view model and the Loaded state as it was when the call was
     * made.
     */
    private suspend fun reRequest() = withState<ReqProofreadDetailState.Loaded> {
        val params = ReRequestUseCase.Params(
            type = RequestType.Proofread,
            id = detail.id,
            additionalPoint = reRequest.selectedPoint.amount
        )
        reRequestUseCase(params).onCompleteSuspend(
            onComplete = { ReRequestAction(this@ReqProofreadDetailViewModel, this)(it) }
        )
    }

    /**
     * Only a success handler is given, and ReportHistoriesHandler receives the histories of the
     * whole request.
     */
    private suspend fun showReportHistories() = withState<ReqProofreadDetailState.Loaded> {
        getReportHistoriesUseCase(
            GetLiteReportHistoriesUseCase.Params(RequestType.Proofread, detail.id)
        ).onComplete(
            onSuccess = ReportHistoriesHandler(this@ReqProofreadDetailViewModel)
        )
    }

    /**
     * resId narrows the history to a single response (item.id) within this request.
     */
    private suspend fun showProofreadItemReportHistories(item: UserProofreadResultUiModel) = withState<ReqProofreadDetailState.Loaded> {
        getUserParticipateReportHistoryUseCase(
            GetUserParticipateReportHistoryUseCase.Params(
                type = RequestType.Proofread,
                id = detail.id,
                resId = item.id
            )
        ).onComplete(
            onSuccess = ProofreadItemReportHistoriesHandler(this@ReqProofreadDetailViewModel)
        )
    }

    /**
     * Once the request is complete, a toast is shown instead of the report selector. Otherwise the
     * selector gets both the response id and its participant id, for use in the later content or
     * user intents.
     */
    private fun showBlockTypeSelector(item: UserProofreadResultUiModel) = withState<ReqProofreadDetailState.Loaded> {
        if (detail.status.isComplete()) {
            setToastEffect(BlockTypeCompletedLabel())
            return@withState
        }

        setEffect { ReqProofreadDetailEffect.ShowReportSelector(item.id, item.participant.id) }
    }

    /**
     * The content id chosen in the selector is paired with the current request id for the report
     * screen.
     */
    private fun navigateToReport(targetItemId: Long) {
        withState<ReqProofreadDetailState.Loaded> {
            setEffect { ReqProofreadDetailEffect.NavigateToReport(detail.id, targetItemId) }
        }
    }

    /**
     * The same flag is copied onto every result item, so the switch always applies to all
     * responses at once.
     */
    private fun toggleProofreadSentence(isChecked: Boolean) = withState<ReqProofreadDetailState.Loaded> {
        val data = proofreadResults.items.map {
            it.copy(showOnlyProofreadSentence = isChecked)
        }
        setState(ProofreadSentenceToggleStateUpdate(this, data))
    }

    /**
     * The dialog carries the request id and response id, which come back unchanged in
     * SelectionConfirmClicked.
     */
    private fun showSelectionDialog(item: UserProofreadResultUiModel) = withState<ReqProofreadDetailState.Loaded> {
        setEffect { ReqProofreadDetailEffect.ShowSelectionDialog(detail.id, item.id) }
    }

    /**
     * This handler does not read state. It uses the ids returned by the confirmation dialog, so it
     * still runs even if the state is no longer Loaded.
     */
    private suspend fun selectProofread(requestId: Long, responseId: Long) {
        selectLiteResponseUseCase(
            SelectLiteResponseUseCase.Params(
                RequestType.Proofread,
                requestId,
                responseId
            )
        ).onCompleteSuspend(
            onComplete = { SelectProofreadAction(this, requestId)(it) }
        )
    }

    /**
     * The text-to-speech language is the request's language code, not a per-item value.
     */
    private fun playTts(item: UserProofreadResultUiModel) = withState<ReqProofreadDetailState.Loaded> {
        val effect = ReqProofreadDetailEffect.PlayTts(
            text = item.proofreadSentence,
            langCode = detail.language.code
        )
        setEffect { effect }
    }

    /**
     * Copies straight away with no backend call and no state change.
     */
    private fun copyProofreadSentence(item: UserProofreadResultUiModel) {
        clipboard.copyToClipboard(item.proofreadSentence)
    }

    /**
     * First fetches the current domain; if that fails, sharing stops without any message. The
     * domain URL is used to ask for a short link, and a failure at that step is thrown.
     */
    private fun shareProofreadSentence(item: UserProofreadResultUiModel) {
        launchLatest(key = "shareProofreadSentence") {
            val result = getCurrentDomainUseCase(Unit)
            if (!result.succeeded) return@launchLatest
            withState<ReqProofreadDetailState.Loaded> {
                val shortUrlResult = getLiteProofreadShortUrlUseCase(
                    GetLiteProofreadShortUrlUseCase.Params(
                        id = detail.id,
                        currentDomain = result.data!!.url
                    )
                )
                val shortUrl = when (shortUrlResult) {
                    is Result.Success -> shortUrlResult.data.url
                    is Result.Failure -> throw shortUrlResult.exception
                }
                // The short link is added after a single space. For example, the sentence "Fine."
                // and short link s give "Fine. s".
                val message = item.proofreadSentence + " $shortUrl"
                setEffect { ReqProofreadDetailEffect.Share(message) }
            }
        }
    }

    /**
     * When a loaded request is in the Arrived status, an auto-selection alert is shown instead of
     * leaving the screen. Every other status, and any state that is not Loaded, navigates back
     * straight away.
     */
    private fun handleBackPressed() {
        val effect = when (val currentState = state.value) {
            is ReqProofreadDetailState.Loaded -> {
                if (currentState.detail.status == LiteStatus.LiteRequestStatus.Arrived) {
                    ReqProofreadDetailEffect.ShowLiteAutoSelectionAlert
                } else {
                    ReqProofreadDetailEffect.NavigateToBack
                }
            }
            else -> ReqProofreadDetailEffect.NavigateToBack
        }
        setEffect { effect }
    }

    /**
     * Always files a Lite report with no content id. The caller's typeDetail separates comment
     * reports (Comment) from confirmed user blocks (Content). ReportByTypeAction receives the
     * result along with the user id.
     */
    private suspend fun reportByType(userId: Long, reportTypeDetail: ReportTypeDetailEntity) {
        blockContentUseCase(
            BlockContentUseCase.Params(
                userId = userId,
                reportTypeEntity = ReportTypeEntity.Lite,
                typeDetail = reportTypeDetail,
                contentId = null
            )
        ).onCompleteSuspend(
            onComplete = { ReportByTypeAction(this, userId)(it) }
        )
    }

}
