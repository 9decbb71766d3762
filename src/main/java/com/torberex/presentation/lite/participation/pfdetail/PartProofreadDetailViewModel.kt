/*
 * Drives the detail screen for one proofread request. It loads the request detail and its comment
 * list side by side, turns each response into a UI model, and stores them in a Loaded state.
 * processIntent sends every user intent to one private handler. Most handlers read state.value and
 * do nothing unless it is Loaded, so SetUp has to arrive before they have any effect. Use case
 * results go to helper objects built with this view model, and syncComment and refresh are
 * internal rather than private so code elsewhere in the module can call them.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.ext.getOrThrow
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase
import com.torberex.domain.usecase.lite.GetLiteProofreadShortUrlUseCase
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase
import com.torberex.domain.usecase.lite.GetProofreadDetailUseCase
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.BlockContentUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.lite.UserProofreadResultUiModel

import javax.inject.Inject

/**
 * Every use case and the clipboard come in through constructor injection. The view model holds no
 * mutable fields of its own, and all screen data lives in the MVI state.
 */
@HiltViewModel
class PartProofreadDetailViewModel @Inject constructor(
    private val addLiteCommentUseCase: AddLiteCommentUseCase,
    private val deleteLiteCommentUseCase: DeleteLiteCommentUseCase,
    private val getLiteDetailCommentListUseCase: GetLiteDetailCommentListUseCase,
    private val getProofreadDetailUseCase: GetProofreadDetailUseCase,
    private val getLiteReportHistoriesUseCase: GetLiteReportHistoriesUseCase,
    private val getUserParticipateReportHistoryUseCase: GetUserParticipateReportHistoryUseCase,
    private val blockContentUseCase: BlockContentUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val getLiteProofreadShortUrlUseCase: GetLiteProofreadShortUrlUseCase,
    private val clipboard: Clipboard,
) : MVIViewModel<PartProofreadDetailIntent, PartProofreadDetailState, PartProofreadDetailEffect>() {

    /**
     * Refresh does nothing while the state is Loading, because refresh needs a Loaded state to
     * read the request id from. Only SetUp can move the screen out of Loading.
     */
    override fun createInitialState(): PartProofreadDetailState =
        PartProofreadDetailState.Loading

    /**
     * Some intents need no loaded data and act at once: SelectBlockUser, ReportCommentClicked,
     * BlockUserConfirmed and CopyButtonClicked. Every other handler first checks for a Loaded
     * state.
     */
    override suspend fun processIntent(intent: PartProofreadDetailIntent) {
        when (intent) {
            PartProofreadDetailIntent.CommentLayoutClicked ->
                updateCommentEditable()

            PartProofreadDetailIntent.CommentSubmitClicked ->
                addComment()

            is PartProofreadDetailIntent.CommentTextChanged ->
                updateComment(intent.comment)

            is PartProofreadDetailIntent.DeleteCommentClicked ->
                deleteComment(intent.comment)

            PartProofreadDetailIntent.ReportHistoryClicked ->
                showProofreadReportHistory()

            PartProofreadDetailIntent.RequestReportButtonClicked ->
                processContentReportClicked()

            PartProofreadDetailIntent.ProofreadLayoutClicked ->
                navigateToProofreadSubmission()

            PartProofreadDetailIntent.ClearBlindClicked ->
                clearBlind()

            is PartProofreadDetailIntent.UserEditProofreadClicked ->
                navigateToProofreadSubmission(intent.item.id)

            PartProofreadDetailIntent.Refresh ->
                refresh()

            is PartProofreadDetailIntent.SetUp ->
                setUp(intent.reqId)

            is PartProofreadDetailIntent.UserProofreadReportClicked ->
                showBlockTypeSelector(intent.item)

            is PartProofreadDetailIntent.UserProofreadReportHistoryClicked ->
                showUserProofreadReportHistory(intent.item.id)

            is PartProofreadDetailIntent.ReportCommentClicked ->
                reportByType(intent.comment.userId, ReportTypeDetailEntity.Comment)

            is PartProofreadDetailIntent.SelectBlockContents ->
                navigateToReportSelect(intent.targetItemId)

            is PartProofreadDetailIntent.SelectBlockUser ->
                setEffect(ShowReportDialogEffect(intent))

            is PartProofreadDetailIntent.BlockUserConfirmed ->
                reportByType(intent.targetUserId, ReportTypeDetailEntity.Content)

            // A finished report reuses refresh, so the detail and comments are reloaded from the
            // current request id.
            PartProofreadDetailIntent.ReportComplete ->
                refresh()

            is PartProofreadDetailIntent.TtsButtonClicked ->
                playTts(intent.item)

            is PartProofreadDetailIntent.CopyButtonClicked ->
                copyProofreadSentence(intent.item)

            is PartProofreadDetailIntent.ShareButtonClicked ->
                shareProofreadSentence(intent.item)
        }
    }

    /**
     * The editable flag is set in state before the keyboard effect is sent. Nothing happens while
     * the screen is still loading.
     */
    private fun updateCommentEditable() {
        val s = state.value
        if (s is PartProofreadDetailState.Loaded) {
            setState(UpdateCommentEditableStateUpdate(s))
            setEffect(ShowKeyboardEffect)
        }
    }

    /**
     * The comment text is sent exactly as it sits in commentInput, with no blank or length check
     * here. The completed result, whatever its outcome, goes to an AddCommentSync bound to this
     * view model.
     */
    private suspend fun addComment() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        val reqId = s.reqId
        val comment = s.commentInput
        addLiteCommentUseCase(
            AddLiteCommentUseCase.Params(
                type = RequestType.Proofread,
                id = reqId,
                comment = comment,
            )
        ).onCompleteSuspend { AddCommentSync(this)(it) }
    }

    /**
     * The delete request names both the current request and the comment's id. Its result is handed
     * to DeleteCommentSync the same way adding is.
     */
    private suspend fun deleteComment(comment: Comment) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        val reqId = s.reqId
        deleteLiteCommentUseCase(
            DeleteLiteCommentUseCase.Params(
                type = RequestType.Proofread,
                requestId = reqId,
                commentId = comment.id,
            )
        ).onCompleteSuspend { DeleteCommentSync(this)(it) }
    }

    /**
     * Only a successful history load is handled, by ProofreadReportHistoryLoadedHandler. A failure
     * gets no handler here.
     */
    private suspend fun showProofreadReportHistory() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        getLiteReportHistoriesUseCase(
            GetLiteReportHistoriesUseCase.Params(
                type = RequestType.Proofread,
                id = s.reqId,
            )
        ).onComplete(onSuccess = ProofreadReportHistoryLoadedHandler(this))
    }

    /**
     * The guard block runs when its condition is false. So a request whose status is complete
     * shows CompletedPrfToast and never opens the report selector.
     */
    private fun processContentReportClicked() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        guard(!s.detail.status.isComplete()) {
            setToastEffect(CompletedPrfToast)
            return
        }
        setEffect(ShowReportSelectorEffect(s))
    }

    /**
     * ProofreadLayoutClicked uses the default null. UserEditProofreadClicked passes the id of the
     * tapped response item.
     */
    private fun navigateToProofreadSubmission(
        resId: Long? = null,
    ) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setEffect(NavigateToProofreadSubmissionEffect(s, resId))
    }

    private fun clearBlind() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState(ClearBlindState(s))
    }

    /**
     * Only the comment list is reloaded, and the rest of the Loaded state is passed to
     * SyncCommentStateUpdate. If the fetch fails, getOrThrow throws before any state change or
     * keyboard hide.
     */
    internal suspend fun syncComment() {
        val s = state.value
        guard(s is PartProofreadDetailState.Loaded) { return }

        val list = getLiteDetailCommentListUseCase(
            GetLiteDetailCommentListUseCase.Params(
                type = RequestType.Proofread,
                id = s.reqId,
            )
        ).getOrThrow().list

        setState(SyncCommentStateUpdate(s, list))
        setEffect(HideKeyboardEffect)
    }

    /**
     * RefreshStateUpdate is applied to the current state first. Then setUp fetches everything
     * again for the same reqId and replaces the state with a fresh SetUpState.
     */
    internal suspend fun refresh() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState(RefreshStateUpdate(s))
        setUp(s.reqId)
    }

    /**
     * Both fetches are started before either is awaited, so they overlap. For example, calls of
     * 300 ms and 200 ms finish in about 300 ms rather than 500. If either getOrThrow fails, await
     * rethrows and no state is set.
     */
    private suspend fun setUp(reqId: Long) {
        val proofreadAsync = getProofreadDetailAsync(reqId)
        val commentsAsync = getCommentListAsync(reqId)
        val detail = proofreadAsync.await()
        val comments = commentsAsync.await()

        // Each response is mapped with the request's content and status, then ordered by
        // SelectedFirstComparator.
        val proofreads = detail.responses
            .map { UserProofreadResultUiModel.from(it, detail.content, detail.status) }
            .sortedWith(SelectedFirstComparator())

        setState(SetUpState(reqId, detail, proofreads, comments))
    }

    /**
     * Returns a deferred, so setUp can run this call alongside the comment fetch. A failure is
     * raised when it is awaited.
     */
    private suspend fun getProofreadDetailAsync(reqId: Long) = async {
        getProofreadDetailUseCase(GetProofreadDetailUseCase.Params(id = reqId)).getOrThrow()
    }

    private suspend fun getCommentListAsync(reqId: Long) = async {
        getLiteDetailCommentListUseCase(
            GetLiteDetailCommentListUseCase.Params(
                type = RequestType.Proofread,
                id = reqId,
            )
        )
            .getOrThrow().list
    }

    /**
     * Called on every text change. The stored text is what addComment later sends.
     */
    private fun updateComment(comment: String) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState(UpdateCommentStateUpdate(s, comment))
    }

    /**
     * There are three outcomes. A completed request shows CompletedPrfTitle, the user's own
     * response shows NoSelfReportTitle, and any other response opens the block type selector.
     */
    private fun showBlockTypeSelector(item: UserProofreadResultUiModel) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        guard(!s.detail.status.isComplete()) {
            setToastEffect(CompletedPrfTitle)
            return
        }
        if (item.participant.isMe) {
            setToastEffect(NoSelfReportTitle)
        } else {
            setEffect(ShowBlockTypeSelectorEffect(item))
        }
    }

    private fun navigateToReportSelect(targetItemId: Long) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        // The request itself is reported when the target is the request id, otherwise a user's proofread
        if (targetItemId == s.reqId) {
            setEffect(NavigateToReportSelectEffect(s))
        } else {
            setEffect(NavigateToProofreadReportSelectEffect(s, targetItemId))
        }
    }

    /**
     * resId picks one participant's response within the current request, so the history is scoped
     * to that response.
     */
    private suspend fun showUserProofreadReportHistory(resId: Long) {
        val s = state.value
        guard(s is PartProofreadDetailState.Loaded) { return }
        getUserParticipateReportHistoryUseCase(
            GetUserParticipateReportHistoryUseCase.Params(
                type = RequestType.Proofread,
                id = s.reqId,
                resId = resId,
            )
        ).onComplete(onSuccess = UserProofreadReportHistoryLoadedHandler(this))
    }

    /**
     * Reports on comments and on users both go through this one path. Only typeDetail differs,
     * while the report type is always Lite and contentId always null. ReportByTypeAction receives
     * the reported userId along with the result.
     */
    private suspend fun reportByType(userId: Long, typeDetail: ReportTypeDetailEntity) {
        blockContentUseCase(
            BlockContentUseCase.Params(
                userId = userId,
                reportTypeEntity = ReportTypeEntity.Lite,
                typeDetail = typeDetail,
                contentId = null,
            )
        ).onCompleteSuspend { ReportByTypeAction(this, userId)(it) }
    }

    /**
     * The language code comes from the request detail, not from the item, so every response is
     * spoken in the request's language.
     */
    private fun playTts(item: UserProofreadResultUiModel) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        val tts = PartProofreadDetailEffect.PlayTts(
            text = item.proofreadSentence,
            langCode = s.detail.language.code,
        )
        setEffect(PlayTtsEffect(tts))
    }

    /**
     * Copying needs no loaded state and sends no effect.
     */
    private fun copyProofreadSentence(item: UserProofreadResultUiModel) {
        clipboard.copyToClipboard(item.proofreadSentence)
    }

    /**
     * The current domain is fetched first. If that fails, the share is dropped without any
     * message.
     */
    private fun shareProofreadSentence(item: UserProofreadResultUiModel) {
        launchLatest("shareProofreadSentence") {
            val domainResult = getCurrentDomainUseCase(Unit)
            if (!domainResult.succeeded) return@launchLatest
            val s = state.value
            // State is read only after the domain call returns, so it reflects any update made
            // while that call was running.
            guard(s is PartProofreadDetailState.Loaded) { return@launchLatest }

            // A failed short URL request throws out of this block and no share effect is sent.
            val shortUrl = getLiteProofreadShortUrlUseCase(
                GetLiteProofreadShortUrlUseCase.Params(
                    id = s.detail.id,
                    currentDomain = domainResult.data!!.url,
                )
            ).getOrThrow().url
            val content = "${item.proofreadSentence} $shortUrl"
            setEffect(ShareEffect(content))
        }
    }
}
