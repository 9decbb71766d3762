package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.domain.ext.get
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
     * Nearly every handler returns early until SetUp has produced a Loaded state. SetUp, copy and
     * reportByType are the exceptions.
     */
    override fun createInitialState(): PartProofreadDetailState =
        PartProofreadDetailState.Loading

    override suspend fun processIntent(intent: PartProofreadDetailIntent) {
        when (intent) {
            PartProofreadDetailIntent.CommentLayoutClicked ->
                updateCommentEditable()

            PartProofreadDetailIntent.CommentSubmitClicked ->
                addComment()

            is PartProofreadDetailIntent.CommentTextChanged ->
                updateComment(intent.value)

            is PartProofreadDetailIntent.DeleteCommentClicked ->
                deleteComment(intent.value)

            PartProofreadDetailIntent.ReportHistoryClicked ->
                showProofreadReportHistory()

            PartProofreadDetailIntent.RequestReportButtonClicked ->
                processContentReportClicked()

            PartProofreadDetailIntent.ProofreadLayoutClicked ->
                navigateToProofreadSubmission()

            PartProofreadDetailIntent.ClearBlindClicked ->
                clearBlind()

            is PartProofreadDetailIntent.UserEditProofreadClicked ->
                navigateToProofreadSubmission(intent.value.id)

            PartProofreadDetailIntent.Refresh ->
                refresh()

            is PartProofreadDetailIntent.SetUp ->
                setUp(intent.value)

            is PartProofreadDetailIntent.UserProofreadReportClicked ->
                showBlockTypeSelector(intent.value)

            is PartProofreadDetailIntent.UserProofreadReportHistoryClicked ->
                showUserProofreadReportHistory(intent.value.id)

            is PartProofreadDetailIntent.ReportCommentClicked ->
                reportByType(intent.value.userId, ReportTypeDetailEntity.Comment)

            is PartProofreadDetailIntent.SelectBlockContents ->
                navigateToReportSelect(intent.value)

            is PartProofreadDetailIntent.SelectBlockUser ->
                setEffect { selectBlockUserEffect(intent) }

            is PartProofreadDetailIntent.BlockUserConfirmed ->
                reportByType(intent.value, ReportTypeDetailEntity.Content)

            PartProofreadDetailIntent.ReportComplete ->
                refresh()

            is PartProofreadDetailIntent.TtsButtonClicked ->
                playTts(intent.value)

            is PartProofreadDetailIntent.CopyButtonClicked ->
                copyProofreadSentence(intent.value)

            is PartProofreadDetailIntent.ShareButtonClicked ->
                shareProofreadSentence(intent.value)
        }
    }

    private fun updateCommentEditable() {
        val s = state.value
        if (s is PartProofreadDetailState.Loaded) {
            // State changes before the effect, so the effect sees the editable state.
            setState { updateCommentEditableState(s) }
            setEffect { updateCommentEditableEffect() }
        }
    }

    private suspend fun addComment() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        val reqId = s.reqId
        // The comment text sent is whatever commentInput holds when submit is clicked.
        val comment = s.commentInput
        addLiteCommentUseCase(
            AddLiteCommentUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = reqId,
                content = comment,
            )
        ).onCompleteSuspend { addCommentCompletion() }
    }

    private suspend fun deleteComment(comment: Comment) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        val reqId = s.reqId
        deleteLiteCommentUseCase(
            DeleteLiteCommentUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = reqId,
                commentId = comment.id,
            )
        ).onCompleteSuspend { deleteCommentCompletion() }
    }

    private suspend fun showProofreadReportHistory() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        getLiteReportHistoriesUseCase(
            GetLiteReportHistoriesUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = s.reqId,
            )
        ).onComplete { showProofreadReportHistoryCompletion() }
    }

    private fun processContentReportClicked() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        // A request whose status is complete cannot be reported. A toast is shown instead, and no
        // report effect is sent.
        guard(!s.detail.status.isComplete()) {
            setToastEffect { processContentReportClickedToastEffect() }
            return
        }
        setEffect { processContentReportClickedEffect(s) }
    }

    /**
     * resId stays null when opened from the proofread layout. An edit click passes the id of the
     * chosen user proofread.
     */
    private fun navigateToProofreadSubmission(
        resId: Long? = null,
    ) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setEffect { navigateToProofreadSubmissionEffect(s, resId) }
    }

    private fun clearBlind() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState { clearBlindState(s) }
    }

    internal suspend fun syncComment() {
        val s = state.value
        guard(s is PartProofreadDetailState.Loaded) { return }

        // A failed fetch propagates out of here, and the comment list shown on screen stays as it
        // was.
        val list = getLiteDetailCommentListUseCase(
            GetLiteDetailCommentListUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = s.reqId,
            )
        ).get().list

        // The new list is put into state before the effect is sent, so anything reacting to the
        // effect already sees it.
        setState { syncCommentState(s, list) }
        setEffect { syncCommentEffect() }
    }

    /**
     * Refresh and ReportComplete do nothing while the state is still Loading. Once Loaded, the
     * state is switched to its refreshing form, then everything is reloaded with the same reqId.
     */
    internal suspend fun refresh() {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState { refreshState(s) }
        setUp(s.reqId)
    }

    private suspend fun setUp(reqId: Long) {
        // Both loads are started before either is awaited, so the detail and the comment list are
        // fetched at the same time. getOrThrow means a failure in either one ends setUp without
        // any state update.
        val proofreadAsync = getProofreadDetailAsync(reqId)
        val commentsAsync = getCommentListAsync(reqId)
        val detail = proofreadAsync.await()
        val comments = commentsAsync.await()

        // Each response is paired with the request's content and status before sorting. This keeps
        // the display order set by setUpComparator, not by the order of the responses.
        val proofreads = detail.responses
            .map { UserProofreadResultUiModel.from(it, detail.content, detail.status) }
            .sortedWith(setUpComparator())

        setState { setUpState(reqId, detail, proofreads, comments) }
    }

    private suspend fun getProofreadDetailAsync(reqId: Long) = async {
        getProofreadDetailUseCase(GetProofreadDetailUseCase.Params(reqId = reqId)).get()
    }

    private suspend fun getCommentListAsync(reqId: Long) = async {
        getLiteDetailCommentListUseCase(
            GetLiteDetailCommentListUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = reqId,
            )
        )
            .get().list
    }

    private fun updateComment(comment: String) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        setState { updateCommentState(s, comment) }
    }

    private fun showBlockTypeSelector(item: UserProofreadResultUiModel) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        // Same completion rule as for reporting the request, checked before the ownership test.
        guard(!s.detail.status.isComplete()) {
            setToastEffect { showBlockTypeSelectorToastEffect() }
            return
        }
        // A user's own proofread cannot be reported, so only a toast is shown.
        if (item.participant.isMe()) {
            setToastEffect { showBlockTypeSelectorOwnToastEffect() }
        } else {
            setEffect { showBlockTypeSelectorEffect(item) }
        }
    }

    private fun navigateToReportSelect(targetItemId: Long) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        // The request itself is reported when the target is the request id, otherwise a user's proofread
        if (targetItemId == s.reqId) {
            setEffect { navigateToReportSelectEffect(s) }
        } else {
            setEffect { navigateToUserReportSelectEffect(s, targetItemId) }
        }
    }

    private suspend fun showUserProofreadReportHistory(resId: Long) {
        val s = state.value
        guard(s is PartProofreadDetailState.Loaded) { return }
        getUserParticipateReportHistoryUseCase(
            GetUserParticipateReportHistoryUseCase.Params(
                requestType = RequestType.Proofread,
                reqId = s.reqId,
                resId = resId,
            )
        ).onComplete { showUserProofreadReportHistoryCompletion() }
    }

    /**
     * This does not check the state. A reported comment uses the comment's userId with the Comment
     * detail, and a confirmed user block uses the Content detail.
     */
    private suspend fun reportByType(userId: Long, typeDetail: ReportTypeDetailEntity) {
        blockContentUseCase(
            BlockContentUseCase.Params(
                targetUserId = userId,
                reportType = ReportTypeEntity.Lite,
                reportTypeDetail = typeDetail,
                null,
            )
        ).onCompleteSuspend { reportByTypeCompletion(userId) }
    }

    private fun playTts(item: UserProofreadResultUiModel) {
        val s = state.value
        if (s !is PartProofreadDetailState.Loaded) return
        // The language comes from the request detail, not from the item, so all proofreads play in
        // the request's language.
        val tts = PartProofreadDetailEffect.PlayTts(
            text = item.proofreadSentence,
            langCode = s.detail.language.code,
        )
        setEffect { playTtsEffect(tts) }
    }

    private fun copyProofreadSentence(item: UserProofreadResultUiModel) {
        // Copying does not depend on the screen state and sends no effect.
        clipboard.copyToClipboard(item.proofreadSentence)
    }

    private fun shareProofreadSentence(item: UserProofreadResultUiModel) {
        launchLatest("shareProofreadSentence") {
            val domainResult = getCurrentDomainUseCase(Unit)
            // If the domain lookup fails, the share is dropped silently. The !! below relies on a
            // succeeded result always carrying data.
            if (!domainResult.succeeded) return@launchLatest
            // State is read only after the domain call returns, so it reflects the screen at that
            // moment.
            val s = state.value
            guard(s is PartProofreadDetailState.Loaded) { return@launchLatest }

            val shortUrl = getLiteProofreadShortUrlUseCase(
                GetLiteProofreadShortUrlUseCase.Params(
                    reqId = s.detail.id,
                    domain = domainResult.data!!.url,
                )
            ).get().url
            // The sentence and the short URL are joined by one space. For example, "Good morning"
            // and a short URL U become "Good morning U".
            val content = "${item.proofreadSentence} $shortUrl"
            setEffect { shareProofreadSentenceEffect(content) }
        }
    }
}
