/*
 * Turns screen intents for a long translation request into state updates and one-shot effects. The
 * loaded state holds a list of translate blocks that the user pages left and right, with one of
 * them visible. processIntent routes each intent to a handler. Most handlers read state.value and
 * return without effect unless it is Loaded, so those intents are ignored before the first
 * successful load. Server calls go through injected use cases, and their results go to onComplete
 * or onCompleteSuspend callbacks, several built from this view model so they can update state or
 * refresh. The parameterless refresh reuses longTrId and visibleTrId from the loaded state, so a
 * refresh with explicit ids has to come first.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase
import com.torberex.domain.usecase.lite.AddRecommendTranslationUseCase
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase
import com.torberex.domain.usecase.lite.DeleteRecommendTranslationUseCase
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase
import com.torberex.domain.usecase.lite.GetLongTranslateRequestDetailUseCase
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase
import com.torberex.domain.usecase.lite.RecommendMtpeUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.BlockContentUseCase
import com.torberex.domain.util.succeeded
import com.torberex.domain.util.data
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailEffect.NavigateTranslateInputEffect
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailEffect.ShareEffect
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailIntent.BlockUserConfirmed
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailIntent.ReportComplete
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailIntent.SelectBlockUser
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailState.Error
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailState.Loaded
import com.torberex.presentation.lite.participation.longtrdetail.PartLongTranslationDetailState.NotLoaded
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Each constructor dependency is used by exactly one handler below. The type parameters tie this
 * view model to its intent, state and effect types.
 */
@HiltViewModel
class PartLongTranslationDetailViewModel @Inject constructor(
    private val getLongTranslateRequestDetailUseCase: GetLongTranslateRequestDetailUseCase,
    private val recommendMtpeUseCase: RecommendMtpeUseCase,
    private val addLiteCommentUseCase: AddLiteCommentUseCase,
    private val deleteLiteCommentUseCase: DeleteLiteCommentUseCase,
    private val getLiteReportedListUseCase: GetLiteReportHistoriesUseCase,
    private val addRecommendTranslationUseCase: AddRecommendTranslationUseCase,
    private val deleteRecommendTranslationUseCase: DeleteRecommendTranslationUseCase,
    private val getUserParticipateReportHistoryUseCase: GetUserParticipateReportHistoryUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val getLiteShortUrlUseCase: GetLiteShortUrlUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val clipboard: Clipboard,
    private val blockContentUseCase: BlockContentUseCase
) : MVIViewModel<PartLongTranslationDetailIntent, PartLongTranslationDetailState, PartLongTranslationDetailEffect>() {
    /**
     * Data only arrives through refresh(longTrId, visibleTrId). Until it succeeds, the handlers
     * guarded by Loaded do nothing.
     */
    override fun createInitialState(): PartLongTranslationDetailState.NotLoaded {
        return PartLongTranslationDetailState.NotLoaded
    }

    override suspend fun processIntent(intent: PartLongTranslationDetailIntent) {
        when (intent) {
            is PartLongTranslationDetailIntent.Refresh -> refresh(
                longTrId = intent.longTrId,
                visibleTrId = intent.visibleTrId
            )

            // Both slider intents move visibleContentIndex by one, and changePage enforces the
            // bounds.
            PartLongTranslationDetailIntent.SliderLeftClicked -> slideToLeft()
            PartLongTranslationDetailIntent.SliderRightClicked -> slideToRight()
            PartLongTranslationDetailIntent.MachineTranslateHeaderClicked -> expandOrCollapseMachineTranslationView()
            PartLongTranslationDetailIntent.CloseMachineTranslateClicked -> collapseMachineTranslationView()
            is PartLongTranslationDetailIntent.MachineTranslateLikeClicked -> recommendMachineTranslate(
                intent.mtResult
            )
            is PartLongTranslationDetailIntent.UseMachineTranslationClicked -> navigateTranslationByMachineTranslate(
                intent.mtId
            )

            // This history is for the visible translation as a whole, unlike
            // UserTranslateReportHistoryClicked, which asks about a single user translation.
            PartLongTranslationDetailIntent.ReportHistoryClicked -> showReportHistoryAlert()
            PartLongTranslationDetailIntent.ReportSelectClicked -> processContentReportClicked()
            PartLongTranslationDetailIntent.CloseBlindClicked -> clearBlindOverlay()
            PartLongTranslationDetailIntent.CommentLayoutClicked -> showCommentInput()
            PartLongTranslationDetailIntent.TranslateLayoutClicked -> navigateToTranslateInput()
            PartLongTranslationDetailIntent.BackPressedClicked -> navigateToBack()
            is PartLongTranslationDetailIntent.CommentTextChanged -> updateComment(intent.text)
            // Submitting sends the current inputComment, which CommentTextChanged keeps updated.
            PartLongTranslationDetailIntent.CommendSubmitClicked -> addComment()
            is PartLongTranslationDetailIntent.DeleteCommentClicked -> deleteComment(intent.comment)
            is PartLongTranslationDetailIntent.UserTranslateRecommendClicked -> recommendTranslation(
                intent.item
            )

            is PartLongTranslationDetailIntent.UserTranslateReportHistoryClicked -> showAlertReportHistoryUserTranslate(
                intent.item
            )

            is PartLongTranslationDetailIntent.UserTranslateReportClicked -> showBlockTypeSelector(
                intent.item
            )

            is PartLongTranslationDetailIntent.UserTranslateSpeechClicked -> translateSpeech(intent.item)
            is PartLongTranslationDetailIntent.UserTranslateCopyClicked -> translateCopy(intent.item)
            is PartLongTranslationDetailIntent.UserTranslateShareClicked -> translateShare(intent.item)
            is PartLongTranslationDetailIntent.ReportCommentClicked -> reportByType(
                intent.comment.userId,
                ReportTypeDetailEntity.Comment
            )

            is PartLongTranslationDetailIntent.SelectBlockContents -> navigateToReportSelect(intent.targetItemId)
            is SelectBlockUser -> setEffect(ProcessIntentShowReportDialog(intent))
            is BlockUserConfirmed -> reportByType(intent.targetUserId, ReportTypeDetailEntity.Content)
            // This calls the parameterless refresh, so it only reloads when the state is already
            // Loaded.
            ReportComplete -> refresh()
        }
    }

    /**
     * Loads the detail for longTrId and replaces the state through LoadedFromTranslateList, using
     * the returned list and visibleTrId. If a Loaded state already exists, it is marked as
     * refreshing first, and that mark is removed when the job ends.
     */
    suspend fun refresh(
        longTrId: Long,
        visibleTrId: Long
    ) {
        // The handler given to invokeOnCompletion runs whether the block completes, fails or is
        // cancelled. This means the refreshing mark is cleared in every case, on whatever Loaded
        // state is current at that moment.
        launchLatest("refresh") {
            val oldState = state.value
            // 이미 로드된 상태라면 새로고침 중 상태로 전환한다.
            (state.value as? Loaded)?.let { nonNullState ->
                setState(SetLoadedNeedsRefresh(nonNullState))
            }
            // Only onSuccess is supplied, so this block sets no state of its own when the request
            // fails.
            getLongTranslateRequestDetailUseCase(
                GetLongTranslateRequestDetailUseCase.Params(longTrId)
            ).onComplete(onSuccess = {
                val domainList = it.list
                setState(LoadedFromTranslateList(visibleTrId, domainList, longTrId))
            })
        }.invokeOnCompletion {
            // 성공 여부와 관계없이 완료 시 로딩 여부를 원복시킨다.
            (state.value as? Loaded)?.let { nonNullState ->
                setState(ClearLoadedNeedsRefresh(nonNullState))
            }
        }
    }

    private fun slideToLeft() {
        (state.value as? Loaded)?.let {
            // Example: at index 0 this gives -1, which changePage rejects with the previous-page
            // toast.
            val targetPage = it.visibleContentIndex - 1
            changePage(targetPage, it)
        }
    }

    private fun slideToRight() {
        (state.value as? Loaded)?.let {
            // Example: with 3 blocks at index 2 this gives 3, which equals translateBlock.size and
            // triggers the next-page toast.
            val targetPage = it.visibleContentIndex + 1
            changePage(targetPage, it)
        }
    }

    /**
     * Rejects out-of-range pages with a toast. Otherwise it switches to the block at targetPage,
     * so translateBlock must be non-empty for any page change to succeed.
     */
    private fun changePage(
        targetPage: Int,
        oldState: Loaded
    ) = when {
        targetPage < 0 -> setToastEffect(ChangePageEmptyPrevMessage)
        targetPage >= oldState.translateBlock.size -> setToastEffect(ChangePageEmptyNextMessage)
        else -> {
            // getOrNull is a second guard. After the size checks above it always finds the block.
            oldState.translateBlock.getOrNull(targetPage)?.let {
                setState(ChangePageUpdateState(oldState, it))
            }
            // The trailing Unit makes the else branch yield Unit, whatever the let expression
            // returns.
            Unit
        }
    }

    private fun expandOrCollapseMachineTranslationView() {
        (state.value as? Loaded)?.let {
            // The flag is inverted on a copy, so repeated header clicks alternate between expanded
            // and collapsed.
            val loadedState = it.copy(hasExpandMachineTranslate = it.hasExpandMachineTranslate.not())
            setState(ExpandOrCollapseMachineTranslationState(loadedState))
        }
    }

    /**
     * Unlike the header toggle, this passes the state unchanged to CollapseMachineTranslationState
     * and does not flip the flag here.
     */
    private fun collapseMachineTranslationView() {
        (state.value as? Loaded)?.let {
            setState(CollapseMachineTranslationState(it))
        }
    }

    private suspend fun recommendMachineTranslate(mtResult: MachineTranslateResultUiModel) {
        val oldState = (state.value as? Loaded) ?: return

        // Only a Supported result is checked. Example: Supported with canRecommend false shows the
        // toast and sends nothing, while any other subtype goes straight to the request.
        if (mtResult is MachineTranslateResultUiModel.Supported && mtResult.canRecommend.not()) {
            setToastEffect(RecommendMachineTranslateNoPermission)

            return
        }

        // Recommends the machine translation mtResult.id for the visible translation. Both success
        // and failure are handed to RecommendMachineTranslateRefreshAction.
        recommendMtpeUseCase(
            RecommendMtpeUseCase.Params(oldState.visibleTrId, mtResult.id)
        ).onCompleteSuspend(onComplete = { RecommendMachineTranslateRefreshAction(this)(it) })
    }

    private fun navigateTranslationByMachineTranslate(mtId: Long) {
        (state.value as? Loaded)?.let {
            // collapseMachineTranslationView reads state.value again, while the effect below is
            // built from it, the Loaded state captured before collapsing.
            collapseMachineTranslationView()
            setEffect(NavigateTranslationByMachineTranslateEffect(it, mtId))
        }
    }

    private suspend fun showReportHistoryAlert() {
        // Report history is requested for the visible translation as RequestType.Translation. Only
        // success is handled.
        val oldState = (state.value as? Loaded) ?: return
        getLiteReportedListUseCase(
            GetLiteReportHistoriesUseCase.Params(RequestType.Translation, oldState.visibleTrId)
        ).onComplete(onSuccess = ReportHistoryAlertOnComplete(this))
    }

    private fun processContentReportClicked() {
        val oldState = (state.value as? Loaded) ?: return

        setEffect(ProcessContentReportClickedEffect(oldState))
    }

    private fun clearBlindOverlay() {
        (state.value as? Loaded)?.let {
            setState(ClearBlindOverlayState(it))
        }
    }

    private fun showCommentInput() {
        (state.value as? Loaded)?.let { nonNullState ->
            val loadedState = nonNullState.copy(
                visibleCommentInputLayout = true,
                inputComment = ""
            )
            // Opening the input clears any earlier draft. The focus effect is sent after the state
            // already shows the input layout.
            setState(ReplaceWithLoadedState(loadedState))
            setEffect(FocusCommentInputEffect)
        }
    }

    private fun navigateToTranslateInput() {
        (state.value as? Loaded)?.run {
            val effect = NavigateTranslateInputEffect(visibleTrId, -1L)
            setEffect(NavigateToTranslateInputEffectProvider(effect))
        }
    }

    private fun navigateToBack() {
        // NotLoaded and Error leave the screen. Error is matched by equality rather than with is,
        // so it is the Error value itself. Any other state falls into the empty else branch and
        // does nothing.
        when (val oldState = state.value) {
            is NotLoaded, Error -> setEffect(NavigateToBackEffect)
            is Loaded -> {
                when {
                    // Example: with the comment input open, back only hides the input and keeps
                    // the screen. A second back then emits NavigateToBackStateEffect.
                    oldState.visibleCommentInputLayout -> {
                        val loadedState = oldState.copy(
                            visibleCommentInputLayout = false
                        )
                        setState(NavigateToBackKeepState(loadedState))
                    }
                    else -> {
                        setEffect(NavigateToBackStateEffect)
                    }
                }
            }
            else -> {

            }
        }
    }

    private fun updateComment(value: String) {
        (state.value as? Loaded)?.let {
            // Each text change replaces inputComment through the reducer, and addComment later
            // sends that stored value.
            setState(CommentUpdateStateReducer(it, value))
        }
    }

    private suspend fun addComment() {
        val oldState = (state.value as? Loaded) ?: return

        // The stored text is sent with no blank or length check in this method. oldState is passed
        // along with the result, so AddCommentSuspendAction sees the state from before the
        // request.
        addLiteCommentUseCase(
            AddLiteCommentUseCase.Params(
                type = RequestType.Translation,
                id = oldState.visibleTrId,
                comment = oldState.inputComment
            )
        ).onCompleteSuspend(onComplete = { AddCommentSuspendAction(this, oldState)(it) })
    }

    private suspend fun deleteComment(comment: Comment) {
        val oldState = (state.value as? Loaded) ?: return

        // Deletion targets the visible translation and the comment's own id. The result goes to
        // DeleteCommentRefresh.
        deleteLiteCommentUseCase(
            DeleteLiteCommentUseCase.Params(
                type = RequestType.Translation,
                requestId = oldState.visibleTrId,
                commentId = comment.id
            )
        ).onCompleteSuspend(onComplete = { DeleteCommentRefresh(this)(it) })
    }

    /**
     * Reloads using the ids of the current Loaded state. In any other state it does nothing.
     */
    suspend fun refresh() {
        (state.value as? Loaded)?.let {
            refresh(
                longTrId = it.longTrId,
                visibleTrId = it.visibleTrId
            )
        }
    }

    /**
     * Toggles the user's recommendation: when recommended is false it adds one, and when true it
     * deletes it. Both outcomes go to RecommendTranslationRefreshAction, and no Loaded check is
     * made.
     */
    private suspend fun recommendTranslation(
        item: UserTranslateResultUiModel
    ) {
        (if (item.recommended.not()) {
            addRecommendTranslationUseCase(
                AddRecommendTranslationUseCase.Params(item.id)
            )
        } else {
            deleteRecommendTranslationUseCase(
                DeleteRecommendTranslationUseCase.Params(item.id)
            )
        }).onCompleteSuspend(onComplete = { RecommendTranslationRefreshAction(this)(it) })
    }

    private suspend fun showAlertReportHistoryUserTranslate(
        item: UserTranslateResultUiModel
    ) {
        val oldState = (state.value as? Loaded) ?: return

        // Queries history for one user translation, using the visible translation id as id and the
        // item's id as resId.
        getUserParticipateReportHistoryUseCase(
            GetUserParticipateReportHistoryUseCase.Params(
                type = RequestType.Translation,
                id = oldState.visibleTrId,
                resId = item.id
            )
        ).onComplete(onSuccess = ReportHistoryAlertHandler(this))
    }

    private fun showBlockTypeSelector(
        item: UserTranslateResultUiModel
    ) {
        (state.value as? Loaded)?.let {
            // A user cannot report their own translation, so isMe produces a toast instead of the
            // selector.
            if (item.user.isMe) {
                setToastEffect(NoSelfReportMessage)
            } else {
                setEffect(BlockTypeSelectorEffect(item))
            }
        }
    }

    private fun navigateToReportSelect(targetItemId: Long) {
        (state.value as? Loaded)?.let {
            // The target id is compared with longTrId. Example: with longTrId 10, target 10 opens
            // the report selection for the visible translation, while target 25 passes 25 to the
            // translate report selection.
            when (targetItemId) {
                it.longTrId -> setEffect(NavigateToReportSelectVisibleEffect(it))
                else -> setEffect(NavigateToTranslateReportSelectEffect(it, targetItemId))
            }
        }
    }

    private suspend fun translateSpeech(item: UserTranslateResultUiModel) {
        // Without a destination language id, this returns silently with no toast.
        val dstLangId = item.user.dstLanguage?.langId ?: return

        getLanguageByIdUseCase(
            GetLanguageByIdUseCase.Params(dstLangId)
        ).onComplete(onSuccess = {
            setEffect(SpeechEffectProvider(item, it))
        })
    }

    private fun translateCopy(item: UserTranslateResultUiModel) {
        // Copies the item's content directly, with no Loaded check.
        clipboard.copyToClipboard(item.content)
    }

    private suspend fun translateShare(item: UserTranslateResultUiModel) {
        // The job is keyed "translateShare", separate from "refresh". Its completion handler
        // resets loading to false on any Loaded state, including after the early returns below.
        launchLatest("translateShare") {
            val domainResult = getCurrentDomainUseCase(Unit)
            // If the domain lookup fails, it returns before loading is set. The completion handler
            // still writes loading as false.
            if (domainResult.succeeded.not()) return@launchLatest
            // This copy with loading true is used both for the state update and for visibleTrId
            // below. If the state is not Loaded, nothing is shared.
            val oldState = (state.value as? Loaded)?.copy(
                loading = true
            ) ?: return@launchLatest

            setState(TranslateShareFirstStateUpdate(oldState))

            // The short URL is built from the visible translation id and the current domain's url.
            // The share effect pairs the item's content with the returned URL.
            getLiteShortUrlUseCase(
                GetLiteShortUrlUseCase.Params(oldState.visibleTrId, domainResult.data!!.url)
            ).onComplete(onSuccess = {
                setEffect(ShareEffectProvider(
                    ShareEffect(item.content, it.url)
                ))
            })
        }.invokeOnCompletion {
            (state.value as? Loaded)?.let { nonNullState ->
                val loadedState = nonNullState.copy(loading = false)
                setState(TranslateShareSecondStateUpdate(loadedState))
            }
        }
    }

    /**
     * Serves both comment reports (Comment detail, with the comment author's id) and confirmed
     * user blocks (Content detail). contentId is always null here, and the result goes to
     * ReportByTypeAction together with userId.
     */
    private suspend fun reportByType(
        userId: Long,
        reportTypeDetailEntity: ReportTypeDetailEntity
    ) {
        blockContentUseCase(
            BlockContentUseCase.Params(
                userId = userId,
                reportTypeEntity = ReportTypeEntity.Lite,
                typeDetail = reportTypeDetailEntity,
                contentId = null
            )
        ).onCompleteSuspend(onComplete = { ReportByTypeAction(this, userId)(it) })
    }
}
