/*
 * Drives the detail screen for one translation request in an MVI loop. The view sends
 * PartTranslationDetailIntent values, processIntent routes each one to a handler, and each handler
 * either replaces the PartTranslationDetailState or emits a one-shot effect for navigation,
 * dialogs or toasts. State starts as NotLoaded and becomes Loaded only through refresh, which
 * starts the request detail, machine translation and comment loads together and merges them. Most
 * other handlers do nothing until then. Actions that change server data call a use case and then
 * reload only the affected slice: the comments, the user translations, or the whole screen. Loader
 * failures are rethrown as exceptions rather than turned into state.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase
import com.torberex.domain.usecase.lite.AddRecommendTranslationUseCase
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase
import com.torberex.domain.usecase.lite.DeleteRecommendTranslationUseCase
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase
import com.torberex.domain.usecase.lite.SubmitAudioTranscriptionUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.BlockContentUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import com.torberex.presentation.lite.toContentUiModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Deferred

/**
 * Hilt supplies every use case and the clipboard through the constructor. The class keeps no
 * mutable fields of its own: all screen data lives in the state held by MVIViewModel, and each
 * handler reads state.value, builds a copy and writes it back through setState.
 */
@HiltViewModel
class PartTranslationDetailViewModel @Inject constructor(
    private val getTranslateRequestDetailUseCase: GetTranslateRequestDetailUseCase,
    private val getMachineTranslateListUseCase: GetMachineTranslateListUseCase,
    private val recommendMtpeUseCase: RecommendMtpeUseCase,
    private val getLiteDetailCommentListUseCase: GetLiteDetailCommentListUseCase,
    private val addLiteCommentUseCase: AddLiteCommentUseCase,
    private val deleteLiteCommentUseCase: DeleteLiteCommentUseCase,
    private val getLiteReportHistoriesUseCase: GetLiteReportHistoriesUseCase,
    private val addRecommendTranslationUseCase: AddRecommendTranslationUseCase,
    private val deleteRecommendTranslationUseCase: DeleteRecommendTranslationUseCase,
    private val getUserParticipateReportHistoryUseCase: GetUserParticipateReportHistoryUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getLiteShortUrlUseCase: GetLiteShortUrlUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val submitAudioTranscriptionUseCase: SubmitAudioTranscriptionUseCase,
    private val clipboard: Clipboard,
    private val blockContentUseCase: BlockContentUseCase,
) : MVIViewModel<PartTranslationDetailIntent, PartTranslationDetailState, PartTranslationDetailEffect>() {

    /**
     * Only refresh turns this into Loaded, so until the first refresh completes, every handler
     * that checks for Loaded silently drops its intent.
     */
    override fun createInitialState() = PartTranslationDetailState.NotLoaded

    /**
     * Some branches are synchronous state or effect updates and others suspend on a use case call.
     * refresh and shareTranslation start their own coroutines through launchLatest and return at
     * once.
     */
    override suspend fun processIntent(intent: PartTranslationDetailIntent) {
        when (intent) {
            is PartTranslationDetailIntent.Refresh -> {
                refresh(intent.id)
            }

            // The header toggles the panel, so repeated taps alternate between expanded and
            // collapsed, while the close button below always collapses it.
            PartTranslationDetailIntent.MachineTranslateHeaderClicked -> {
                expandOrCollapseMachineTranslationView()
            }

            PartTranslationDetailIntent.CloseMachineTranslateClicked -> {
                collapseMachineTranslationView()
            }

            is PartTranslationDetailIntent.MachineTranslateLikeClicked -> {
                recommendMachineTranslate(intent.mtResult)
            }

            is PartTranslationDetailIntent.UseMachineTranslationClicked -> {
                navigateTranslationByMachineTranslate(intent.mtId)
            }

            PartTranslationDetailIntent.ReportHistoryClicked -> {
                showReportHistoryAlert()
            }

            PartTranslationDetailIntent.ReportButtonClicked -> {
                processContentReportClicked()
            }

            PartTranslationDetailIntent.CommentLayoutClicked -> {
                showCommentInput()
            }

            PartTranslationDetailIntent.TranslateLayoutClicked -> {
                navigateToTranslateInput()
            }

            PartTranslationDetailIntent.BackPressedClicked -> {
                navigateToBack()
            }

            is PartTranslationDetailIntent.CommentTextChanged -> {
                updateComment(intent.text)
            }

            PartTranslationDetailIntent.CommentSubmitClicked -> {
                addComment()
            }

            is PartTranslationDetailIntent.DeleteCommentClicked -> {
                deleteComment(intent.comment)
            }

            PartTranslationDetailIntent.AudioTranscriptionEditClicked -> {
                visibleAudioTranscriptionEditor(true)
            }

            is PartTranslationDetailIntent.AudioTranscriptionTextChanged -> {
                updateTranscription(intent.text)
            }

            is PartTranslationDetailIntent.AudioTranscriptionSubmitClicked -> {
                submitAudioTranscription()
            }

            is PartTranslationDetailIntent.UserTranslateRecommendClicked -> {
                recommendTranslation(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateReportHistoryClicked -> {
                showAlertReportHistoryUserTranslate(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateReportClicked -> {
                showBlockTypeSelector(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateSpeechClicked -> {
                translateSpeech(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateCopyClicked -> {
                translateCopy(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateShareClicked -> {
                shareTranslation(intent.item)
            }

            is PartTranslationDetailIntent.UserTranslateEditClicked -> {
                // Editing an existing translation leads to the same input screen as the translate
                // layout; the tapped item itself is not passed on.
                navigateToTranslateInput()
            }

            is PartTranslationDetailIntent.ReportCommentClicked -> {
                // The comment's author is reported with the Comment detail type; no comment id is
                // sent, because reportByType passes a null contentId.
                reportByType(intent.comment.userId, ReportTypeDetailEntity.Comment)
            }

            is PartTranslationDetailIntent.SelectBlockContents -> {
                navigateToReportSelect(intent.targetItemId)
            }

            is PartTranslationDetailIntent.SelectBlockUser -> {
                // Blocking a user takes two steps: the dialog effect carries this intent back to
                // the view, and only the resulting BlockUserConfirmed reaches reportByType.
                setEffect(ShowBlockUserReportDialogEffect(intent))
            }

            is PartTranslationDetailIntent.BlockUserConfirmed -> {
                // The confirmed block reports the target user with the Content detail type.
                reportByType(intent.targetUserId, ReportTypeDetailEntity.Content)
            }

            PartTranslationDetailIntent.ReportComplete -> {
                processReportComplete()
            }

            PartTranslationDetailIntent.CloseBlindClicked -> {
                clearBlindOverlay()
            }

            is PartTranslationDetailIntent.OnChangeContentTranslateLayoutVisibility -> {
                // Editor visibility follows the keyboard: when the keyboard hides, the
                // transcription editor hides too. This is the same switch that
                // AudioTranscriptionEditClicked turns on.
                visibleAudioTranscriptionEditor(intent.isKeyboardVisible)
            }
        }
    }

    fun refresh(id: Long) {
        // The work runs under the key "refresh"; the completion handler attached below clears the
        // refreshing flag whatever the outcome.
        launchLatest("refresh") {
            // State is read once here, before any loading. Both the refreshing flag and the choice
            // between building and copying below are made from this snapshot.
            val currentState = state.value
            // A first load shows no refreshing indicator; only a screen that already has data
            // marks itself as refreshing.
            if (currentState is PartTranslationDetailState.Loaded) {
                setState(RefreshSetRefreshingState(currentState))
            }
            // All three loads are started before the first await, so they can overlap. If any of
            // them fails, its await rethrows the exception and the rest of the block is skipped,
            // leaving the previous state in place.
            val translateRequestDetailDeferred = getTranslateDetailAsync(id)
            val machineTranslateListDeferred = getMachineTranslateAsync(id)
            val commentListDeferred = getCommentListAsync(id)
            val translateRequestDetailResult = translateRequestDetailDeferred.await()
            val machineTranslateList = machineTranslateListDeferred.await()
                .map { MachineTranslateResultUiModel.from(it, false) }
                .sortedByDescending { it.likeCount }
            val commentList = commentListDeferred.await()
            val user = translateRequestDetailResult.userId
            // The header is rebuilt on every refresh. resultSize is the number of user
            // translations, so three items give 3. The long-text, text-translation and proofread
            // flags are fixed here, not read from the detail.
            val header = LayoutHeaderUiModel(
                userId = user,
                status = translateRequestDetailResult.status,
                resultSize = translateRequestDetailResult.userTranslateList.list.size,
                fromLanguage = translateRequestDetailResult.languagePair.from,
                toLanguage = translateRequestDetailResult.languagePair.to,
                createDate = DateUtils.getLocalizedAgoTimeString(translateRequestDetailResult.createTime),
                isLongText = false,
                isTextTranslation = true,
                isProofread = false,
                relatedField = translateRequestDetailResult.fieldName,
                isSecret = translateRequestDetailResult.isSecret,
                pointTag = litePointTag(translateRequestDetailResult.points),
            )
            // A first load builds Loaded from scratch, with the panel collapsed, the comment
            // layout shown and the comment input hidden and empty. A reload copies the snapshot
            // instead, so panel expansion, input visibility and the typed comment carry over from
            // the state read at the start.
            val newState = if (currentState is PartTranslationDetailState.NotLoaded) {
                // Each user translation is mapped to a UI model that also holds the request's
                // status and source and destination language origins. The list is then sorted by
                // recommendation count, highest first, so counts 1, 4, 0 become 4, 1, 0. For
                // isBlind false with a non-null cancelReason, the blind flag comes out true.
                PartTranslationDetailState.Loaded(
                    id = id,
                    headerState = header,
                    contentState = translateRequestDetailResult.toContentUiModel(),
                    memo = translateRequestDetailResult.memo,
                    canReport = translateRequestDetailResult.canReport,
                    reportCount = translateRequestDetailResult.reportCount,
                    machineTranslateList = machineTranslateList,
                    isMtpeExpanded = false,
                    userTranslateList = translateRequestDetailResult.userTranslateList.list
                        .map { item ->
                            UserTranslateResultUiModel(
                                id = item.id,
                                content = item.content,
                                createDate = item.createDate,
                                isSelected = item.isSelected,
                                reportCount = item.reportCount,
                                isBlinded = item.isBlinded,
                                memo = item.memo,
                                user = item.user,
                                recommendCount = item.recommendCount,
                                recommended = item.recommended,
                                hasMTPE = item.hasMTPE,
                                canRecommend = item.canRecommend,
                                blindMessage = item.blindMessage,
                                hasSimilarMt = item.hasSimilarMt,
                                liteStatus = translateRequestDetailResult.status,
                                srcLanguageOrigin = translateRequestDetailResult.languagePair.from.origin,
                                dstLanguageOrigin = translateRequestDetailResult.languagePair.to.origin
                            )
                        }.sortedByDescending { it.recommendCount },
                    cancelReason = translateRequestDetailResult.cancelReason,
                    isBlind = translateRequestDetailResult.isBlind || translateRequestDetailResult.cancelReason != null,
                    commentList = commentList,
                    visibleCommentLayout = true,
                    visibleCommentInputLayout = false,
                    inputComment = "",
                    loading = false
                )
            } else {
                // Any state other than NotLoaded is treated as Loaded here; the cast throws
                // ClassCastException if the snapshot is of any other type.
                currentState as PartTranslationDetailState.Loaded
                // All server-derived fields are replaced, including the comment list, and loading
                // is reset to false.
                currentState.copy(
                    id = id,
                    headerState = header,
                    contentState = translateRequestDetailResult.toContentUiModel(),
                    memo = translateRequestDetailResult.memo,
                    canReport = translateRequestDetailResult.canReport,
                    reportCount = translateRequestDetailResult.reportCount,
                    machineTranslateList = machineTranslateList,
                    userTranslateList = translateRequestDetailResult.userTranslateList.list
                        .map { item ->
                            UserTranslateResultUiModel(
                                id = item.id,
                                content = item.content,
                                createDate = item.createDate,
                                isSelected = item.isSelected,
                                reportCount = item.reportCount,
                                isBlinded = item.isBlinded,
                                memo = item.memo,
                                user = item.user,
                                recommendCount = item.recommendCount,
                                recommended = item.recommended,
                                hasMTPE = item.hasMTPE,
                                canRecommend = item.canRecommend,
                                blindMessage = item.blindMessage,
                                hasSimilarMt = item.hasSimilarMt,
                                liteStatus = translateRequestDetailResult.status,
                                srcLanguageOrigin = translateRequestDetailResult.languagePair.from.origin,
                                dstLanguageOrigin = translateRequestDetailResult.languagePair.to.origin
                            )
                        }.sortedByDescending { it.recommendCount },
                    // A cancelled request is blinded as well
                    isBlind = translateRequestDetailResult.isBlind || translateRequestDetailResult.cancelReason != null,
                    cancelReason = translateRequestDetailResult.cancelReason,
                    commentList = commentList,
                    loading = false
                )
            }
            // The new state is set in one step, after all three loads have finished, so the screen
            // never shows a mix of old and new server data.
            setState { newState }
        }.invokeOnCompletion {
            // A completion handler runs on normal completion, failure and cancellation alike. It
            // reads the state afresh, so a Loaded screen has its refreshing flag cleared even when
            // a load failed.
            val currentState = state.value
            if (currentState is PartTranslationDetailState.Loaded) {
                setState(RefreshClearRefreshingState(currentState))
            }
        }
    }

    /**
     * Success yields the detail and failure is thrown, so the caller's await rethrows it. refresh
     * and syncUserTranslateList both use this loader.
     */
    private fun getTranslateDetailAsync(id: Long): Deferred<TranslateRequestDetail> = async {
        val params = GetTranslateRequestDetailUseCase.Params(id)
        when (val result = getTranslateRequestDetailUseCase(params)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Same pattern for machine translations, unwrapping the list from the result data.
     */
    fun getMachineTranslateAsync(id: Long): Deferred<List<MachineTranslateResult>> = async {
        val params = GetMachineTranslateListUseCase.Params(id)
        when (val result = getMachineTranslateListUseCase(params)) {
            is Result.Success -> result.data.list
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Comments are requested with the Translation request type; refresh and syncComment both use
     * this loader.
     */
    private fun getCommentListAsync(id: Long): Deferred<List<Comment>> = async {
        val params = GetLiteDetailCommentListUseCase.Params(RequestType.Translation, id)
        when (val result = getLiteDetailCommentListUseCase(params)) {
            is Result.Success -> result.data.list
            is Result.Failure -> throw result.exception
        }
    }

    private fun expandOrCollapseMachineTranslationView() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            val updated = currentState.copy(
                isMtpeExpanded = currentState.isMtpeExpanded.not()
            )
            setState { updated }
        }
    }

    private fun collapseMachineTranslationView() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            setState { currentState.copy(isMtpeExpanded = false) }
        }
    }

    /**
     * Only a Supported model whose canRecommend is false is stopped with a toast. Any other kind
     * of MachineTranslateResultUiModel goes straight to the server call.
     */
    private suspend fun recommendMachineTranslate(
        item: MachineTranslateResultUiModel,
    ) {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        if (item is MachineTranslateResultUiModel.Supported && !item.canRecommend) {
            setToastEffect(NoPermissionLevelMessage)
            return
        }

        val params = RecommendMtpeUseCase.Params(
            id = currentState.id,
            mtId = item.id
        )
        val result = recommendMtpeUseCase(params)
        // The result and the snapshot read before the call are passed to
        // RecommendMachineTranslateLambda.
        result.onCompleteSuspend(
            onComplete = { RecommendMachineTranslateLambda(this, currentState)(it) }
        )
    }

    private fun navigateTranslationByMachineTranslate(mtId: Long) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            // The panel is collapsed before the navigation effect is sent, and the effect is built
            // from the state read before the collapse.
            collapseMachineTranslationView()
            setEffect(NavigateToMachineTranslateInputEffect(currentState, mtId))
        }
    }

    private suspend fun showReportHistoryAlert() {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val params = GetLiteReportHistoriesUseCase.Params(
            type = RequestType.Translation,
            id = currentState.id,
        )

        // Only a success handler is passed; the loaded history goes to
        // ReportHistoryLoadedConsumer.
        getLiteReportHistoriesUseCase(params).onComplete(
            onSuccess = ReportHistoryLoadedConsumer(this)
        )
    }

    private fun processContentReportClicked() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            setEffect(ProcessContentReportSelectorEffect(currentState))
        }
    }

    /**
     * Opening the input always starts with an empty comment, discarding any earlier draft. The
     * focus effect is sent after the state that makes the input visible.
     */
    private fun showCommentInput() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            val updated = currentState.copy(
                visibleCommentInputLayout = true,
                inputComment = ""
            )
            setState { updated }
            setEffect(FocusCommentInputEffect)
        }
    }

    private fun navigateToTranslateInput() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            setEffect(NavigateToTranslateInputEffect(currentState))
        }
    }

    /**
     * Back handling has three cases. With nothing loaded, it leaves at once. On a Loaded screen
     * with the comment input open, it only closes the input. Otherwise it sends the back effect.
     * So leaving while typing a comment takes two presses.
     */
    private fun navigateToBack() {
        val currentState = state.value
        when (currentState) {
            PartTranslationDetailState.NotLoaded -> {
                setEffect(NavigateToBackEffect)
            }

            is PartTranslationDetailState.Loaded -> {
                if (currentState.visibleCommentInputLayout) {
                    val updated = currentState.copy(
                        visibleCommentInputLayout = false
                    )
                    setState { updated }
                } else {
                    setEffect(NavigateToBackStateEffect)
                }
            }
        }
    }

    /**
     * The typed text is kept in state; addComment later sends exactly this value.
     */
    private fun updateComment(comment: String) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            setState { currentState.copy(inputComment = comment) }
        }
    }

    /**
     * The comment sent is the text stored by updateComment, read from the snapshot. On completion
     * the input is closed and cleared, and then the list is reloaded from the server rather than
     * the new comment being added locally.
     */
    private suspend fun addComment() {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val params = AddLiteCommentUseCase.Params(
            RequestType.Translation, currentState.id, currentState.inputComment
        )
        val result = addLiteCommentUseCase(params)
        result.onCompleteSuspend(
            onComplete = {
                setState { currentState.copy(visibleCommentInputLayout = false, inputComment = "") }
                syncComment()
            }
        )
    }

    private suspend fun deleteComment(comment: Comment) {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val params = DeleteLiteCommentUseCase.Params(
            RequestType.Translation, currentState.id, comment.id
        )
        val result = deleteLiteCommentUseCase(params)
        // The removed comment leaves the screen only when syncComment brings back the server list.
        result.onCompleteSuspend(onComplete = { syncComment() })
    }

    /**
     * Only commentList is replaced, on a copy of the state read before the load. If the load
     * fails, its exception is thrown to whichever handler called this.
     */
    suspend fun syncComment() {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val data = getCommentListAsync(currentState.id).await()
        setState { currentState.copy(commentList = data) }
    }

    /**
     * Items with canRecommend false get a toast and no server call.
     */
    private suspend fun recommendTranslation(item: UserTranslateResultUiModel) {
        if (item.canRecommend.not()) {
            setToastEffect(RecommendTranslationNoPermission)
            return
        }

        // Acts as a toggle: for recommended false the add use case runs, and for true the delete
        // use case runs. Both results go through the same completion.
        val result = if (item.recommended.not()) {
            val params = AddRecommendTranslationUseCase.Params(id = item.id)
            addRecommendTranslationUseCase(params)
        } else {
            val params = DeleteRecommendTranslationUseCase.Params(id = item.id)
            deleteRecommendTranslationUseCase(params)
        }
        // The counts and recommended flag shown afterwards come from a fresh server load, not from
        // flipping the item locally.
        result.onCompleteSuspend(onComplete = { syncUserTranslateList() })
    }

    /**
     * Reloads the whole request detail but writes back only userTranslateList, so the header,
     * content and comments stay as they were. The mapping matches refresh except that no sort is
     * applied, so items keep the order the server returns.
     */
    suspend fun syncUserTranslateList() {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val data = getTranslateDetailAsync(currentState.id).await()
        val newList = data.userTranslateList.list.map { item ->
            UserTranslateResultUiModel(
                id = item.id,
                content = item.content,
                createDate = item.createDate,
                isSelected = item.isSelected,
                reportCount = item.reportCount,
                isBlinded = item.isBlinded,
                memo = item.memo,
                user = item.user,
                recommendCount = item.recommendCount,
                recommended = item.recommended,
                hasMTPE = item.hasMTPE,
                canRecommend = item.canRecommend,
                blindMessage = item.blindMessage,
                hasSimilarMt = item.hasSimilarMt,
                liteStatus = data.status,
                srcLanguageOrigin = data.languagePair.from.origin,
                dstLanguageOrigin = data.languagePair.to.origin
            )
        }
        setState { currentState.copy(userTranslateList = newList) }
    }

    private suspend fun showAlertReportHistoryUserTranslate(item: UserTranslateResultUiModel) {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        // Both the request id and the user translation's id are sent, so the history is for one
        // translation within this request; only a success handler is given.
        val params = GetUserParticipateReportHistoryUseCase.Params(
            RequestType.Translation,
            currentState.id,
            item.id
        )
        val result = getUserParticipateReportHistoryUseCase(params)
        result.onComplete(
            onSuccess = ShowAlertReportHistoryUserTranslateResult(this)
        )
    }

    private fun showBlockTypeSelector(item: UserTranslateResultUiModel) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            when {
                // A user's own translation cannot be reported: isMe leads to a toast instead of
                // the selector effect.
                item.user.isMe -> {
                    setToastEffect(ShowBlockTypeSelectorNoSelfReport)
                }
                else -> {
                    setEffect(BlockTypeSelectorEffect(item))
                }
            }
        }
    }

    private fun navigateToReportSelect(targetItemId: Long) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            // Checks run in order. A completed request blocks any report with a toast, whatever
            // the target. Otherwise a target id equal to the request id opens the request report
            // flow, and any other id is treated as a user translation.
            when {
                currentState.headerState.status.isComplete() -> {
                    setToastEffect(CompletedTransLabel)
                }

                targetItemId == currentState.id -> {
                    setEffect(NavigateToReportSelectEffect(currentState))
                }

                else -> {
                    setEffect(NavigateToTranslateReportSelectEffect(currentState, targetItemId))
                }
            }
        }
    }

    private suspend fun translateSpeech(item: UserTranslateResultUiModel) {
        // Speech needs the translator's destination language; a null dstLanguage ends the handler
        // with no effect.
        val dstLanguage = item.user.dstLanguage ?: return
        val getLanguageResult = getLanguageByIdUseCase(
            GetLanguageByIdUseCase.Params(dstLanguage.langId)
        )
        // The language is resolved by id before the TTS effect is sent; a lookup failure is thrown
        // out of processIntent.
        when (getLanguageResult) {
            is Result.Success -> {
                setEffect(PlayTtsEffect(item, getLanguageResult.data))
            }

            is Result.Failure -> {
                throw getLanguageResult.exception
            }
        }
    }

    private fun translateCopy(item: UserTranslateResultUiModel) {
        // Copies the raw translation text; no toast or effect is sent from here.
        clipboard.copyToClipboard(item.content)
    }

    private fun shareTranslation(item: UserTranslateResultUiModel) {
        // The work runs under the key "translateShare"; the completion handler below resets
        // loading on every outcome.
        launchLatest("translateShare") {
            val currentDomainResult = getCurrentDomainUseCase(Unit)
            // The domain is fetched before the loading flag is set, so a failed domain lookup ends
            // without showing progress.
            if (!currentDomainResult.succeeded) return@launchLatest
            val currentState = state.value
            if (currentState !is PartTranslationDetailState.Loaded) return@launchLatest
            val loading = currentState.copy(loading = true)
            setState { loading }
            // The !! on the domain data relies on the succeeded check above; a short URL failure
            // is thrown rather than shown.
            val shortUrlResult = getLiteShortUrlUseCase(
                GetLiteShortUrlUseCase.Params(
                    id = currentState.id,
                    currentDomain = currentDomainResult.data!!.url
                )
            )
            when (shortUrlResult) {
                is Result.Success -> {
                    val shortUrlDetail = shortUrlResult.data
                    setEffect(ShareTranslationEffectLambda(item, shortUrlDetail))
                }

                is Result.Failure -> {
                    throw shortUrlResult.exception
                }
            }
        }.invokeOnCompletion {
            // This also runs after the early returns above, when loading was never set to true;
            // setting it false again is harmless.
            val currentState = state.value
            if (currentState is PartTranslationDetailState.Loaded) {
                val reset = currentState.copy(loading = false)
                setState { reset }
            }
        }
    }

    /**
     * Only audio content has a transcription editor; for other content types the call changes
     * nothing. The nested copy replaces just the editor flag and keeps the transcription text.
     */
    private fun visibleAudioTranscriptionEditor(keyboardVisible: Boolean) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            val contentState = currentState.contentState
            if (contentState is LiteContentUiModel.AUDIO) {
                val updatedTranscriptView = contentState.transcription.copy(
                    visibleEditor = keyboardVisible
                )
                setState {
                    currentState.copy(contentState = contentState.copy(transcription = updatedTranscriptView))
                }
            }
        }
    }

    /**
     * Each edit is stored in the audio content's transcription, which submitAudioTranscription
     * later reads.
     */
    private fun updateTranscription(transcript: String) {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            val contentState = currentState.contentState
            if (contentState is LiteContentUiModel.AUDIO) {
                val updatedTranscriptView = contentState.transcription.copy(text = transcript)
                setState {
                    currentState.copy(contentState = contentState.copy(transcription = updatedTranscriptView))
                }
            }
        }
    }

    /**
     * Sends the transcription text held in state. On success the whole screen is reloaded through
     * refresh, which starts its own coroutine, so this handler does not wait for the reload.
     */
    private suspend fun submitAudioTranscription() {
        val currentState = state.value
        if (currentState !is PartTranslationDetailState.Loaded) return
        val contentState = currentState.contentState
        if (contentState !is LiteContentUiModel.AUDIO) return
        val params = SubmitAudioTranscriptionUseCase.Params(
            requestId = currentState.id,
            transcription = contentState.transcription.text

        )
        val result = submitAudioTranscriptionUseCase(params)
        result.onComplete(
            onSuccess = { refresh(currentState.id) }
        )
    }

    /**
     * Reports a user under the Lite report type with the given detail type and no content id. Both
     * comment reports and confirmed user blocks come through here, and the result goes to
     * ReportByTypeLambda with the user id.
     */
    private suspend fun reportByType(userId: Long, typeDetail: ReportTypeDetailEntity) {
        val params = BlockContentUseCase.Params(
            userId = userId,
            reportTypeEntity = ReportTypeEntity.Lite,
            typeDetail = typeDetail,
            contentId = null
        )
        val result = blockContentUseCase(params)
        result.onCompleteSuspend(
            onComplete = { ReportByTypeLambda(this, userId)(it) }
        )
    }

    /**
     * Once a report flow finishes, the whole screen is reloaded so that report counts and blind
     * flags come from the server.
     */
    private fun processReportComplete() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            refresh(currentState.id)
        }
    }

    /**
     * Hides the blind overlay only locally; the next refresh recomputes isBlind from the server
     * and can bring it back.
     */
    private fun clearBlindOverlay() {
        val currentState = state.value
        if (currentState is PartTranslationDetailState.Loaded) {
            setState { currentState.copy(isBlind = false) }
        }
    }
}
