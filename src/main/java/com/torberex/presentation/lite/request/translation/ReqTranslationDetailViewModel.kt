/*
 * Drives the translation request detail screen by turning each intent into a new state or a
 * one-shot effect. processIntent routes every intent to one handler. refresh fetches the request
 * detail, machine translations and comments in parallel and builds a Loaded state from them. Most
 * other handlers first check that the state is Loaded and do nothing while it is still NotLoaded,
 * so the first successful refresh must come before they can act. Use case results are handled
 * either inline with when, where a Failure is rethrown, or through onComplete/onCompleteSuspend
 * callbacks and result handler objects that receive this view model.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.model.user.ReportTypeDetailEntity
import com.torberex.domain.model.user.ReportTypeEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.AddLiteCommentUseCase
import com.torberex.domain.usecase.lite.DeleteLiteCommentUseCase
import com.torberex.domain.usecase.lite.GetLiteDetailCommentListUseCase
import com.torberex.domain.usecase.lite.GetLiteReportHistoriesUseCase
import com.torberex.domain.usecase.lite.GetLiteShortUrlUseCase
import com.torberex.domain.usecase.lite.GetMachineTranslateListUseCase
import com.torberex.domain.usecase.lite.GetTranslateRequestDetailUseCase
import com.torberex.domain.usecase.lite.GetUserParticipateReportHistoryUseCase
import com.torberex.domain.usecase.lite.ReRequestUseCase
import com.torberex.domain.usecase.lite.SelectLiteResponseUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.usecase.user.BlockContentUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.liteRequestPointList
import com.torberex.presentation.common.lite.litePointTag
import com.torberex.presentation.common.langset.tr
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.LayoutHeaderUiModel
import com.torberex.presentation.lite.toContentUiModel
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Deferred

/**
 * Keeps no screen data in fields of its own: everything the UI shows is held in the MVI state, and
 * the injected use cases and the clipboard are only called from the handlers below.
 */
@HiltViewModel
class ReqTranslationDetailViewModel @Inject constructor(
    private val getTranslateRequestDetail: GetTranslateRequestDetailUseCase,
    private val getMachineTranslateList: GetMachineTranslateListUseCase,
    private val getLiteDetailCommentList: GetLiteDetailCommentListUseCase,
    private val addLiteComment: AddLiteCommentUseCase,
    private val deleteLiteComment: DeleteLiteCommentUseCase,
    private val getLiteReportHistories: GetLiteReportHistoriesUseCase,
    private val getUserParticipateReportHistory: GetUserParticipateReportHistoryUseCase,
    private val getLanguageById: GetLanguageByIdUseCase,
    private val getLiteShortUrl: GetLiteShortUrlUseCase,
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val reRequest: ReRequestUseCase,
    private val selectLiteResponse: SelectLiteResponseUseCase,
    private val blockContent: BlockContentUseCase,
    private val clipboard: Clipboard
) : MVIViewModel<ReqTranslationDetailIntent, ReqTranslationDetailState, ReqTranslationDetailEffect>() {
    /**
     * Starting in NotLoaded means the `as? Loaded` guards in the handlers turn them into no-ops
     * until refresh has produced a Loaded state.
     */
    override fun createInitialState() = ReqTranslationDetailState.NotLoaded

    /**
     * Each branch calls exactly one handler, and suspending handlers run in the caller's
     * coroutine. Only refresh and shareTranslatedSentence start their own job through
     * launchLatest.
     */
    override suspend fun processIntent(intent: ReqTranslationDetailIntent) {
        when (intent) {
            is ReqTranslationDetailIntent.Refresh -> refresh(intent.id)
            // Flips the expanded flag, while CloseMachineTranslateClicked on the next line always
            // sets it to false.
            ReqTranslationDetailIntent.MachineTranslateHeaderClicked -> expandOrCollapseMachineTranslationView()
            ReqTranslationDetailIntent.CloseMachineTranslateClicked -> collapseMachineTranslationView()
            // Like on a machine translation only shows a localized toast, and no use case is
            // called.
            ReqTranslationDetailIntent.MachineTranslateLikeClicked -> setToastEffect { "Translation#MTLike".tr() }
            ReqTranslationDetailIntent.ReportHistoryClicked -> showReportHistoryAlert()
            // Hides the blind notice in local state only, as the KDoc on closeBlind describes.
            ReqTranslationDetailIntent.CloseBlindClicked -> closeBlind()
            ReqTranslationDetailIntent.CommentLayoutClicked -> showCommentInput()
            // What back does depends on the state and on whether the comment input is open; see
            // processBackPress.
            ReqTranslationDetailIntent.BackPressedClicked -> processBackPress()
            is ReqTranslationDetailIntent.CommentTextChanged -> updateComment(intent.text)
            // Carries no payload: the text sent is the inputComment that CommentTextChanged stored
            // in state.
            ReqTranslationDetailIntent.CommendSubmitClicked -> addComment()
            is ReqTranslationDetailIntent.DeleteCommentClicked -> deleteComment(intent.comment)
            // Recommending a user translation only shows a toast here.
            ReqTranslationDetailIntent.UserTranslateRecommendClicked -> setToastEffect {
                "Translation#UserTranslateRecommend".tr()
            }
            is ReqTranslationDetailIntent.UserTranslateReportHistoryClicked -> showAlertReportHistoryUserTranslate(
                intent.item
            )
            is ReqTranslationDetailIntent.UserTranslateReportClicked -> showReportSelector(intent.item)
            is ReqTranslationDetailIntent.UserTranslateSpeechClicked -> playTTS(intent.item)
            is ReqTranslationDetailIntent.UserTranslateCopyClicked -> copyTranslation(intent.item)
            is ReqTranslationDetailIntent.UserTranslateShareClicked -> shareTranslatedSentence(intent.item)
            is ReqTranslationDetailIntent.SelectionButtonClicked -> showTranslateSelectConfirmDialog(
                intent.item
            )
            is ReqTranslationDetailIntent.SelectTranslation -> selectTranslation(intent.id, intent.translateId)
            is ReqTranslationDetailIntent.SelectedPoint -> selectPoint(intent.position)
            // The extra points sent are the resendPoint picked earlier through SelectedPoint, or 0
            // if no point was picked after the first load.
            ReqTranslationDetailIntent.ResendRequestClicked -> resendRequest()
            is ReqTranslationDetailIntent.ReportCommentClicked -> reportContent(
                intent.comment.userId,
                ReportTypeDetailEntity.Comment
            )
            is ReqTranslationDetailIntent.SelectBlockContents -> navigateReportUserTranslate(intent.targetItemId)
            is ReqTranslationDetailIntent.SelectBlockUser -> {
                // Blocking a user takes two steps: this branch only raises a dialog effect
                // carrying the intent, and the block itself runs when the screen sends
                // BlockUserConfirmed, which reports with ReportTypeDetailEntity.Content.
                setEffect(ShowReportDialogEffect(intent))
            }
            is ReqTranslationDetailIntent.BlockUserConfirmed -> reportContent(
                intent.targetUserId,
                ReportTypeDetailEntity.Content
            )
            // Once a report finishes, the whole screen is reloaded for the current id.
            ReqTranslationDetailIntent.ReportComplete -> processReportComplete()
        }
    }

    /**
     * Runs under the key "refresh" through launchLatest. On a first load there is no Loaded state,
     * so the started/finished state builders are skipped and only the final setState applies.
     */
    internal suspend fun refresh(id: Long) {
        // The completion handler below clears loading whether the block finishes, throws or is
        // cancelled, so a failed request never leaves the spinner on.
        launchLatest("refresh") {
            // This snapshot is taken before RefreshStartedState is applied, and the Loaded branch
            // below copies from it. Fields not listed in that copy, such as
            // hasExpandMachineTranslate, inputComment, resendPoint and the comment layout flags,
            // therefore keep the values they had when the refresh began.
            val currentState = state.value
            (state.value as? ReqTranslationDetailState.Loaded)?.let { loaded ->
                setState(RefreshStartedState(loaded))
            }

            // Detail, machine translations and comments are requested in parallel.
            val detailDeferred = getTranslateDetailAsync(id)
            // All three async calls start before any await, so the requests overlap and the total
            // wait is about that of the slowest one.
            val machineTranslateDeferred = getMachineTranslateAsync(id)
            val commentListDeferred = getCommentListAsync(id)

            // Each deferred throws the use case's exception on Failure. One failed request aborts
            // the whole refresh and leaves the previous state untouched, apart from loading.
            val detail = detailDeferred.await()
            // Orders the machine translations by likeCount, highest first. For example, counts 3,
            // 7, 5 become 7, 5, 3. The sort is stable, so entries with equal counts keep the order
            // they arrived in.
            val machineTranslate = machineTranslateDeferred.await().map {
                MachineTranslateResultUiModel.from(it, true)
            }.sortedByDescending { it.likeCount }
            val comments = commentListDeferred.await()

            // The header flags are fixed for this screen: it is always a text translation and
            // never long text or proofread. resultSize is the number of user translations in the
            // detail, and createDate is turned into a localized relative time.
            val header = LayoutHeaderUiModel(
                userId = detail.userId,
                status = detail.status,
                resultSize = detail.userTranslateList.list.size,
                fromLanguage = detail.languagePair.from,
                toLanguage = detail.languagePair.to,
                createDate = DateUtils.getLocalizedAgoTimeString(detail.createTime),
                isLongText = false,
                isTextTranslation = true,
                isProofread = false,
                relatedField = detail.fieldName,
                isSecret = detail.isSecret,
                pointTag = litePointTag(detail.points, detail.isFreeRequest),
            )

            // Every user translation also gets the request's status and the origin of both
            // languages, so each row can render without looking back at the header.
            val tmpUserTranslate =
                detail.userTranslateList.list.map {
                    // Sorting by isSelected in descending order puts the true entries first,
                    // because true sorts after false. For example, [A false, B true, C false]
                    // becomes [B, A, C], and the stable sort keeps A before C.
                    UserTranslateResultUiModel(
                        id = it.id,
                        content = it.content,
                        createDate = it.createDate,
                        isSelected = it.isSelected,
                        reportCount = it.reportCount,
                        isBlinded = it.isBlinded,
                        memo = it.memo,
                        user = it.user,
                        recommendCount = it.recommendCount,
                        recommended = it.recommended,
                        hasMTPE = it.hasMTPE,
                        canRecommend = it.canRecommend,
                        blindMessage = it.blindMessage,
                        hasSimilarMt = it.hasSimilarMt,
                        liteStatus = detail.status,
                        srcLanguageOrigin = detail.languagePair.from.origin,
                        dstLanguageOrigin = detail.languagePair.to.origin
                    )
                }.sortedByDescending { it.isSelected }

            // A first load builds Loaded with UI defaults: machine translations collapsed, comment
            // layout shown, input hidden and empty, resendPoint 0. A later refresh replaces only
            // the server-derived fields. In both cases isBlind is true when the request is blinded
            // or has any cancelReason.
            val loaded = when (currentState) {
                is ReqTranslationDetailState.NotLoaded -> ReqTranslationDetailState.Loaded(
                    id = id,
                    isFreeRequest = detail.isFreeRequest,
                    status = detail.status,
                    headerState = header,
                    contentState = detail.toContentUiModel(),
                    memo = detail.memo,
                    canReport = detail.canReport,
                    reportCount = detail.reportCount,
                    machineTranslateList = machineTranslate,
                    hasExpandMachineTranslate = false,
                    userTranslateList = tmpUserTranslate,
                    resendCount = detail.resendCount,
                    resendPoint = 0,
                    resendPointList = liteRequestPointList,
                    isBlind = detail.isBlind || detail.cancelReason != null,
                    cancelReason = detail.cancelReason,
                    commentList = comments,
                    visibleCommentLayout = true,
                    visibleCommentInputLayout = false,
                    inputComment = "",
                    loading = false
                )
                is ReqTranslationDetailState.Loaded -> currentState.copy(
                    id = id,
                    isFreeRequest = detail.isFreeRequest,
                    status = detail.status,
                    headerState = header,
                    contentState = detail.toContentUiModel(),
                    memo = detail.memo,
                    canReport = detail.canReport,
                    reportCount = detail.reportCount,
                    machineTranslateList = machineTranslate,
                    userTranslateList = tmpUserTranslate,
                    resendCount = detail.resendCount,
                    resendPointList = liteRequestPointList,
                    isBlind = detail.isBlind || detail.cancelReason != null,
                    cancelReason = detail.cancelReason,
                    commentList = comments,
                    loading = false,
                )
            }
            // The new state is set only after all three awaits succeed. If any of them fails,
            // control skips this line and goes to the completion handler.
            setState { loaded }
        }.invokeOnCompletion {
            (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
                setState(RefreshFinishedState(currentState))
            }
        }
    }

    /**
     * Turns the Result into a value-or-throw inside async, so the use case's exception comes out
     * of await in refresh.
     */
    private suspend fun getTranslateDetailAsync(id: Long): Deferred<TranslateRequestDetail> = async {
        when (val result = getTranslateRequestDetail(GetTranslateRequestDetailUseCase.Params(id = id))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Unwraps the list inside the result so callers receive plain MachineTranslateResult items.
     */
    private suspend fun getMachineTranslateAsync(id: Long): Deferred<List<MachineTranslateResult>> = async {
        when (val result = getMachineTranslateList(GetMachineTranslateListUseCase.Params(id = id))) {
            is Result.Success -> result.data.list
            is Result.Failure -> throw result.exception
        }
    }

    /**
     * Used both by refresh, which runs it in parallel, and by syncComment, which awaits it at
     * once. In both cases a Failure is rethrown at await.
     */
    private suspend fun getCommentListAsync(id: Long): Deferred<List<Comment>> {
        val params = GetLiteDetailCommentListUseCase.Params(RequestType.Translation, id)
        return async {
            when (val result = getLiteDetailCommentList(params)) {
                is Result.Success -> result.data.list
                is Result.Failure -> throw result.exception
            }
        }
    }

    /**
     * Toggles from the current Loaded value, so two header clicks in a row return the view to
     * where it started.
     */
    private fun expandOrCollapseMachineTranslationView() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            val loaded = currentState.copy(
                hasExpandMachineTranslate = !currentState.hasExpandMachineTranslate
            )
            setState { loaded }
        }
    }

    /**
     * Sets the flag to false every time rather than toggling, so closing twice has no further
     * effect.
     */
    private fun collapseMachineTranslationView() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            setState { currentState.copy(hasExpandMachineTranslate = false) }
        }
    }

    /**
     * Only a success callback is passed, so a failed history request shows nothing. The handler
     * gets this view model so it can raise the alert itself.
     */
    private suspend fun showReportHistoryAlert() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let {
            getLiteReportHistories(
                GetLiteReportHistoriesUseCase.Params(RequestType.Translation, it.id)
            ).onComplete(
                onSuccess = ReportHistoryResultHandler(this@ReqTranslationDetailViewModel)
            )
        }
    }

    /**
     * Sends the stored inputComment unchanged. On success the input is cleared and hidden before
     * syncComment runs, so syncComment's own state snapshot already has the cleared input.
     */
    private suspend fun addComment() {
        val currentState = state.value as? ReqTranslationDetailState.Loaded ?: return

        addLiteComment(
            AddLiteCommentUseCase.Params(
                type = RequestType.Translation,
                id = currentState.id,
                comment = currentState.inputComment
            )
        ).onCompleteSuspend(
            onSuccess = {
                setState { currentState.copy(inputComment = "", visibleCommentInputLayout = false) }
                syncComment()
            }
        )
    }

    /**
     * The comment list is reloaded only when the delete succeeds, and nothing is removed from the
     * list locally first.
     */
    private suspend fun deleteComment(comment: Comment) {
        val currentState = state.value as? ReqTranslationDetailState.Loaded ?: return

        deleteLiteComment(
            DeleteLiteCommentUseCase.Params(
                type = RequestType.Translation,
                requestId = currentState.id,
                commentId = comment.id
            )
        ).onCompleteSuspend(onSuccess = {
            syncComment()
        })
    }

    /**
     * Reads the latest Loaded state and fetches the comments for its id. If the fetch fails, the
     * exception propagates to the caller and the state is left as it was.
     */
    internal suspend fun syncComment() {
        val currentState = state.value as? ReqTranslationDetailState.Loaded ?: return
        val list = getCommentListAsync(currentState.id).await()
        setState(SyncCommentStateUpdate(currentState, list))
    }

    /**
     * The return inside let leaves the whole function when the screen is not yet loaded.
     */
    private suspend fun showAlertReportHistoryUserTranslate(userTranslateResultUiModel: UserTranslateResultUiModel) {
        state.value.let {
            if (it !is ReqTranslationDetailState.Loaded) return
            getUserParticipateReportHistory(
                GetUserParticipateReportHistoryUseCase.Params(RequestType.Translation, it.id, userTranslateResultUiModel.id)
            ).onComplete(
                onSuccess = UserTranslateReportHistoryResultHandler(this)
            )
        }
    }

    /**
     * A user cannot report their own translation: for their own item a toast is shown, and for
     * anyone else's the report selector is opened.
     */
    private fun showReportSelector(item: UserTranslateResultUiModel) {
        (state.value as? ReqTranslationDetailState.Loaded)?.let {
            if (item.user.isMe) {
                setToastEffect { "Translation#CannotSuccess".tr() }
            } else {
                setEffect(ShowReportSelectorEffect(item))
            }
        }
    }

    /**
     * Reporting is refused with a toast once the request status is complete. Otherwise it
     * navigates with the current Loaded state and the target item id.
     */
    private fun navigateReportUserTranslate(targetItemId: Long) {
        (state.value as? ReqTranslationDetailState.Loaded)?.let {
            if (it.status.isComplete()) {
                setToastEffect { "Translation#cannot_report_selection_yet".tr() }
            } else {
                setEffect(NavigateUserTranslateReportSelectEffect(it, targetItemId))
            }
        }
    }

    /**
     * An out-of-range position, such as -1 or a value past the end of liteRequestPointList, is
     * ignored. Position 2, for example, stores the amount of the third entry as resendPoint.
     */
    private fun selectPoint(position: Int) {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            liteRequestPointList.getOrNull(position)?.let {
                val loaded = currentState.copy(resendPoint = it.amount)
                setState { loaded }
            }
        }
    }

    /**
     * Uses the ids carried by the intent rather than the state. onComplete receives the outcome
     * whether it succeeded or failed, and selectTranslationAction handles it.
     */
    private suspend fun selectTranslation(id: Long, translateId: Long) {
        selectLiteResponse(
            SelectLiteResponseUseCase.Params(RequestType.Translation, id, translateId)
        ).onCompleteSuspend(
            onComplete = { selectTranslationAction(id, it) }
        )
    }

    /**
     * Does nothing when the author has no dstLanguage. If the language lookup fails, the exception
     * is rethrown out of processIntent.
     */
    private suspend fun playTTS(item: UserTranslateResultUiModel) {
        item.user.dstLanguage?.let { lang ->
            when (val result = getLanguageById(GetLanguageByIdUseCase.Params(langId = lang.langId))) {
                is Result.Success -> {
                    val language = result.data
                    setEffect(PlayTtsEffect(item, language))
                }
                is Result.Failure -> throw result.exception
            }
        }
    }

    /**
     * Copies only the translation text, with nothing added.
     */
    private fun copyTranslation(item: UserTranslateResultUiModel) {
        clipboard.copyToClipboard(item.content)
    }

    /**
     * The current domain is fetched first, and if that fails the job ends before loading is set.
     * The completion handler still writes loading = false, which leaves the state as it was.
     */
    private suspend fun shareTranslatedSentence(item: UserTranslateResultUiModel) {
        launchLatest("shareTranslatedSentence") {
            val domainResult = getCurrentDomainUseCase(Unit)
            if (!domainResult.succeeded) return@launchLatest
            // The state is read after the domain call, so the id used for the short URL is the one
            // current at that moment.
            val currentState = state.value as? ReqTranslationDetailState.Loaded ?: return@launchLatest

            val loading = currentState.copy(loading = true)
            // loading is cleared by the completion handler below, including when the short-URL
            // request throws.
            setState { loading }
            when (
                val result = getLiteShortUrl(
                    GetLiteShortUrlUseCase.Params(id = currentState.id, currentDomain = domainResult.data!!.url)
                )
            ) {
                is Result.Success -> {
                    val shortUrl = result.data
                    setEffect(ShareTranslatedSentenceEffect(item, shortUrl))
                }
                is Result.Failure -> throw result.exception
            }
        }.invokeOnCompletion {
            (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
                val loaded = currentState.copy(loading = false)
                setState { loaded }
            }
        }
    }

    /**
     * The selection dialog is told whether the translator's language level is verified. That is
     * true only when both the source and target languages exist and both are verified.
     */
    private fun showTranslateSelectConfirmDialog(item: UserTranslateResultUiModel) {
        (state.value as? ReqTranslationDetailState.Loaded)?.let {
            val userSrcLang = item.user.srcLanguage
            val userDstLang = item.user.dstLanguage
            val isLangVerified = if (userSrcLang == null || userDstLang == null) {
                false
            } else {
                userSrcLang.isVerified && userDstLang.isVerified
            }

            val dialog = ReqTranslationDetailEffect.ShowTranslationSelectionDialog(
                id = it.id,
                translateId = item.id,
                isVerifyLanguageLevel = isLangVerified
            )
            // The dialog carries the request id from state and the translation id from the item,
            // and SelectTranslation sends these same two ids back.
            setEffect { dialog }
        }
    }

    /**
     * Hides the cancelled/blind notice locally only. The next refresh recomputes
     * isBlind from isBlind and cancelReason, so the notice can return.
     */
    private fun closeBlind() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            setState(ClearBlindOverlayState(currentState))
        }
    }

    /**
     * Opening the input always starts from empty text. The focus effect is sent after the state
     * change, so the input is visible before focus is requested.
     */
    private fun showCommentInput() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            val loaded = currentState.copy(visibleCommentInputLayout = true, inputComment = "")
            setState { loaded }
            setEffect(FocusCommentInputEffect)
        }
    }

    /**
     * Back leaves at once while nothing is loaded. When loaded and the comment input is open, back
     * only closes the input. Otherwise a request with Arrived status asks for confirmation first,
     * and any other status pops straight away.
     */
    private fun processBackPress() {
        state.value.let {
            when (it) {
                is ReqTranslationDetailState.NotLoaded -> {
                    setEffect { ReqTranslationDetailEffect.NavigatePopBack }
                }
                is ReqTranslationDetailState.Loaded -> {
                    if (it.visibleCommentInputLayout) {
                        val loaded = it.copy(visibleCommentInputLayout = false)
                        setState { loaded }
                    } else {
                        val effect: ReqTranslationDetailEffect =
                            if (it.status == LiteStatus.LiteRequestStatus.Arrived) {
                                ReqTranslationDetailEffect.NavigateToPopBackConfirm
                            } else {
                                ReqTranslationDetailEffect.NavigatePopBack
                            }
                        setEffect { effect }
                    }
                }
            }
        }
    }

    /**
     * Stores each edit in state, which is where addComment reads the text it sends.
     */
    private fun updateComment(value: String) {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            setState { currentState.copy(inputComment = value) }
        }
    }

    /**
     * The Loaded snapshot taken here is handed to resendRequestAction together with the result, so
     * that action works on the state from before the call.
     */
    private suspend fun resendRequest() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { currentState ->
            reRequest(
                params = ReRequestUseCase.Params(
                    type = RequestType.Translation,
                    id = currentState.id,
                    additionalPoint = currentState.resendPoint
                )
            ).onCompleteSuspend(
                onComplete = { resendRequestAction(currentState, it) }
            )
        }
    }

    /**
     * Used both for reporting a comment author and for blocking a translation's author. It always
     * sends ReportTypeEntity.Lite with no contentId, and only typeDetail tells the two cases
     * apart.
     */
    private suspend fun reportContent(
        userId: Long,
        typeDetail: ReportTypeDetailEntity
    ) {
        blockContent(
            BlockContentUseCase.Params(
                userId = userId,
                reportTypeEntity = ReportTypeEntity.Lite,
                typeDetail = typeDetail,
                contentId = null
            )
        ).onCompleteSuspend(
            onComplete = { reportByTypeAction(userId, it) }
        )
    }

    /**
     * Nothing is reloaded while the state is NotLoaded. Otherwise refresh runs again with the id
     * already in state.
     */
    private suspend fun processReportComplete() {
        (state.value as? ReqTranslationDetailState.Loaded)?.let { refresh(it.id) }
    }
}
