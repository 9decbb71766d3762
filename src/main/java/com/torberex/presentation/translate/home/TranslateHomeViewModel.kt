/*
 * Runs the translation home screen as an MVI view model. processIntent takes UI intents and either
 * emits one-shot navigation effects or runs use-case flows, handing their results to helper
 * collectors that update state. initialize starts eight requests in parallel and merges them into
 * one NewHomeInitializeBundle. translateHomeResult reruns it for each value of loadDataSignal, and
 * collectLoadDataSignal turns each result into Loading, Error or Success state. Most handlers act
 * only while the state is Success and read their inputs from that snapshot, so those intents do
 * nothing during loading or after an error.
 */
package com.torberex.presentation.translate.home

import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.usecase.archive.GetArchiveCountByFlowUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import com.torberex.domain.usecase.translate.DeleteRecentTranslateUseCase
import com.torberex.domain.usecase.translate.GetAiPlusSettingInfoUseCase
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoOneShotUseCase
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityUseCase
import com.torberex.domain.usecase.translate.GetAiplusToneIndexUseCase
import com.torberex.domain.usecase.translate.GetNoticeInfosUseCase
import com.torberex.domain.usecase.translate.GetRecentTranslatesByFlowUseCase
import com.torberex.domain.usecase.translate.GetRecentTranslatesUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairOneShotUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.usecase.user.GetUserPrivateInfoByFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.model.AiPlusSettingInfoUiModel
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.TranslateRecentUiModel
import com.torberex.presentation.common.model.toEntity
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.vibrator.TorberexVibrator
import com.torberex.presentation.translate.home.model.RecentTrsRefreshType
import com.torberex.presentation.translate.model.NewHomeInitializeBundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Several use cases are internal rather than private, so code in the same module can reach them,
 * including the helper objects that are handed this view model.
 */
@HiltViewModel
class TranslateHomeViewModel @Inject constructor(
    internal val eventBus: EventBus,
    internal val torberexVibrator: TorberexVibrator,
    // 유저정보
    internal val getUserInfoOneShotUseCase: GetUserInfoOneShotUseCase,
    // 보관함 개수
    internal val getArchiveCountByFlowUseCase: GetArchiveCountByFlowUseCase,
    // 번역언어쌍
    internal val getTranslateLanguagePairOneShotUseCase: GetTranslateLanguagePairOneShotUseCase,
    internal val getTranslateLanguagePairByFlowUseCase: GetTranslateLanguagePairByFlowUseCase,
    private val swapTranslateLanguageByFlowUseCase: SwapTranslateLanguageByFlowUseCase,
    private val getUserPrivateInfoByFlowUseCase: GetUserPrivateInfoByFlowUseCase,
    // 최근 번역
    internal val getRecentTranslatesUseCase: GetRecentTranslatesUseCase,
    private val getRecentTranslatesByFlowUseCase: GetRecentTranslatesByFlowUseCase,
    private val updateRecentTranslateBookmarkUseCase: UpdateRecentTranslateBookmarkUseCase,
    private val deleteRecentTranslateUseCase: DeleteRecentTranslateUseCase,
    // aiplus tone
    internal val getAiPlusToneInfoOneShotUseCase: GetAiPlusToneInfoOneShotUseCase,
    // 공지사항
    internal val getNoticeInfosUseCase: GetNoticeInfosUseCase,
    internal val getAiPlusSettingInfoUseCase: GetAiPlusSettingInfoUseCase,
    // aiplus 가능여부
    internal val getAiplusRequestAvailabilityUseCase: GetAiplusRequestAvailabilityUseCase,
    // system language
    internal val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
    // aiplus tone index
    internal val getAiplusToneIndexUseCase: GetAiplusToneIndexUseCase,
    private val updateAiplusToneIndexUseCase: UpdateAiplusToneIndexUseCase
) : MVIViewModel<TranslateHomeIntent, TranslateHomeState, TranslateHomeEffect>() {

    // Keeps the running recent-translation refresh so the next refresh can cancel it; null until
    // refreshRecentTranslates first runs.
    private var refreshRecentTrJob: Job? = null

    // flatMapLatest cancels the collection of a previous initialize flow as soon as a new load
    // signal arrives, so only the newest load can emit. Lazily starts the upstream at the first
    // subscriber and keeps it alive for the life of viewModelScope; subscribers see Loading until
    // initialize emits.
    internal val translateHomeResult: StateFlow<ApiResult<NewHomeInitializeBundle>> = loadDataSignal
        .flatMapLatest {
            initialize()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    // Each collector gets its own child coroutine, so one suspended collection does not hold up
    // the other.
    init {
        viewModelScope.launch {
            launch { collectTranslateHome() }
            launch { collectRefreshSignal() }
        }
    }

    // The screen starts in Loading until the first loaded bundle arrives.
    override fun createInitialState() = TranslateHomeState.Loading

    // Handlers that depend on loaded data check for Success themselves, so this dispatch stays a
    // flat mapping from intent to handler.
    override suspend fun processIntent(intent: TranslateHomeIntent) {
        when (intent) {
            // Arcade, proofread and image navigation emit their effect in any state, even Loading
            // or Error.
            TranslateHomeIntent.OnClickArcadeItem -> setEffect { TranslateHomeEffect.NavigateToArcade }

            TranslateHomeIntent.OnClickProofreadItem -> setEffect { TranslateHomeEffect.NavigateToProofread }

            TranslateHomeIntent.OnClickHistory -> processOnClickHistory()

            // A button refresh calls onRefresh with its default signal state; pull-to-refresh
            // below passes SignalState.REFRESH instead.
            TranslateHomeIntent.OnClickRefresh -> onRefresh()

            TranslateHomeIntent.OnClickBookmark -> processOnClickBookmark()

            is TranslateHomeIntent.OnClickLanguage -> processOnClickLanguage(intent.value)

            TranslateHomeIntent.OnClickInProgressRequest -> processOnClickInProgressRequest()

            TranslateHomeIntent.OnClickSwapLanguage -> processSwapLanguage()

            TranslateHomeIntent.OnClickEmailVerification -> processEmailVerification()

            TranslateHomeIntent.OnClickLoadMoreRecentTrs -> processLoadMoreRecentTrs()

            is TranslateHomeIntent.OnToggleItemBookmark -> processToggleBookmark(intent.value)

            is TranslateHomeIntent.OnSelectTone -> processOnSelectTone(intent.value)

            is TranslateHomeIntent.OnDeleteRecentTr -> processOnDeleteRecentTr(intent.value)

            TranslateHomeIntent.OnPullToRefresh -> onRefresh(BaseViewModel.SignalState.REFRESH)

            is TranslateHomeIntent.OnClickNoticeItem -> processNavigateToNotice(intent.value)

            TranslateHomeIntent.OnClickNoticeDropDown -> processOnClickNoticeDropDown()

            is TranslateHomeIntent.OnClickRecentTr -> processNavigateToTextTr(intent.value)

            // Opening text translation from the input field passes no recent item, unlike
            // OnClickRecentTr.
            TranslateHomeIntent.OnClickTextInput -> processNavigateToTextTr()

            TranslateHomeIntent.OnRefreshLanguagePairAndRecentTrs -> processRefreshLanguagePairAndRecentTrs()

            TranslateHomeIntent.OnClickNavigateToAudioTr -> processNavigateToAudioTr()

            TranslateHomeIntent.OnClickNavigateToImageTr -> setEffect { TranslateHomeEffect.NavigateToImageTr }
        }
    }

    // The return type is Nothing because collecting a StateFlow never completes; the coroutine
    // only ends by cancellation.
    private suspend fun collectLoadDataSignal(): Nothing = translateHomeResult.collect { result ->
        when (result) {
            is ApiResult.Error -> setState { TranslateHomeState.Error }

            is ApiResult.Loading -> setState { TranslateHomeState.Loading }

            is ApiResult.Success -> {
                // A Success whose data is null is skipped, so the previous state stays on screen.
                val bundle = result.data ?: return@collect
                // Success replaces the whole state, so a reload resets the shown recent list, the
                // dropdown and any earlier load-more. Only the first 3 recent translations are
                // shown at first: with 10 loaded, currentRecentTranslates holds 3 and
                // originRecentTranslates holds all 10. The notice dropdown starts open whenever
                // there is at least one notice.
                setState {
                    TranslateHomeState.Success(
                        userEntity = bundle.userInfo,
                        languagePair = bundle.trLanguagePair,
                        currentRecentTranslates = bundle.recentTrs.take(3),
                        originRecentTranslates = bundle.recentTrs,
                        tones = bundle.aiplusToneInfos.docTypeList,
                        noticeInfos = bundle.noticeInfos,
                        isNotificationDropdownClicked = bundle.noticeInfos.isNotEmpty(),
                        aiplusSettingInfos = bundle.aiplusSettingInfos,
                        isAiplusAvailable = bundle.isAiplusAvailable,
                        selectedToneIndex = bundle.aiplusToneIndex
                    )
                }
            }
        }
    }

    // Bus events that concern the home (sign-in or out, a verified email, a finished request, a
    // language change, expired AI+) reload the whole home.
    private suspend fun collectRefreshSignal() = eventBus.collect(TranslateHomeRefreshEventCollector(this))

    // The eight requests are started before any await, so they run concurrently and the wait lasts
    // about as long as the slowest one; awaiting them in a fixed order does not serialize them.
    internal fun initialize(): Flow<ApiResult<NewHomeInitializeBundle>> {
        return flow {
            // User info comes from a helper object built with this view model; the other requests
            // come from helper functions given viewModelScope.
            val userInfoAsync = async { TranslateHomeUserInfoAsync(this@TranslateHomeViewModel).invoke() }
            val languagePairAsync = languagePairAsync(viewModelScope)
            val recentTranslatesAsync = recentTranslatesAsync(viewModelScope)
            val aiplusToneInfoAsync = aiplusToneInfoAsync(viewModelScope)
            val noticeInfosAsync = noticeInfosAsync(viewModelScope)
            val aiplusSettingInfoAsync = aiplusSettingInfoAsync(viewModelScope)
            val aiplusRequestAvailabilityAsync = aiplusRequestAvailabilityAsync(viewModelScope)
            val aiplusToneIndexAsync = aiplusTonIndexAsync(viewModelScope)

            val userInfoResult = userInfoAsync.await()
            val languagePairResult = languagePairAsync.await()
            val recentTranslatesResult = recentTranslatesAsync.await()
            val aiplusToneInfoResult = aiplusToneInfoAsync.await()
            val noticeInfosResult = noticeInfosAsync.await()
            val aiplusSettingInfoResult = aiplusSettingInfoAsync.await()
            val aiplusRequestAvailabilityResult = aiplusRequestAvailabilityAsync.await()
            val aiplusToneIndexResult = aiplusToneIndexAsync.await()

            // The home is all-or-nothing: if any of the eight results did not succeed, the data of
            // the others is discarded and one Error is emitted.
            val isSuccess = userInfoResult.succeeded &&
                    languagePairResult.succeeded &&
                    recentTranslatesResult.succeeded &&
                    aiplusToneInfoResult.succeeded &&
                    noticeInfosResult.succeeded &&
                    aiplusSettingInfoResult.succeeded &&
                    aiplusRequestAvailabilityResult.succeeded &&
                    aiplusToneIndexResult.succeeded

            if (isSuccess) {
                // Each successful result whose data is null falls back to a default: a guest user,
                // an empty language pair, empty lists, a default tone and setting model, AI+ not
                // available, and tone index 0.
                emit(
                    ApiResult.Success(
                        NewHomeInitializeBundle(
                            userInfo = userInfoResult.data ?: UserEntity.GuestEntity,
                            trLanguagePair = languagePairResult.data?.toUiModel()
                                ?: LanguagePairUiModel(),
                            recentTrs = recentTranslatesResult.data?.map { trs -> trs.toUiModel() }
                                ?: emptyList(),
                            aiplusToneInfos = aiplusToneInfoResult.data?.toUiModel()
                                ?: AiPlusToneInfoUiModel(),
                            noticeInfos = noticeInfosResult.data?.map { notice -> notice.toUiModel() }
                                ?: emptyList(),
                            aiplusSettingInfos = aiplusSettingInfoResult.data?.toUiModel()
                                ?: AiPlusSettingInfoUiModel(),
                            isAiplusAvailable = aiplusRequestAvailabilityResult.data?.isRequestAllowed
                                ?: false,
                            aiplusToneIndex = aiplusToneIndexResult.data ?: 0
                        )
                    )
                )
            } else {
                // The error is generic and does not say which request failed.
                emit(ApiResult.Error(Exception("initialize error")))
            }
        }.onStart {
            // show the loading state before the parallel requests finish
            emit(ApiResult.Loading)
        }
    }

    // Guests get the sign-in prompt effect that bookmarking also uses instead of the history
    // screen.
    private fun processOnClickHistory() {
        (state.value as? TranslateHomeState.Success)?.let {
            if (it.userEntity is UserEntity.GuestEntity) {
                setEffect(ToggleBookmarkAuthEffect())
            } else {
                setEffect { TranslateHomeEffect.NavigateToHistory() }
            }
        }
    }

    // Only emitted once home data has loaded.
    private fun processOnClickInProgressRequest() {
        (state.value as? TranslateHomeState.Success)?.let {
            setEffect(InProgressRequestHistoryEffect)
        }
    }

    // Signed-in users get a bookmark navigation effect built from the current Success state;
    // guests are sent to the sign-in prompt.
    private fun processOnClickBookmark() {
        (state.value as? TranslateHomeState.Success)?.let {
            if (it.userEntity is UserEntity.GuestEntity) {
                setEffect(ToggleBookmarkAuthEffect())
            } else {
                setEffect(BookmarkNavigationEffect(it))
            }
        }
    }

    // clickFrom is passed on with the current state so the picker knows which side of the language
    // pair was clicked.
    private fun processOnClickLanguage(clickFrom: ClickFrom) {
        (state.value as? TranslateHomeState.Success)?.let {
            setEffect(LanguagePickerEffect(it, clickFrom))
        }
    }

    // The swap is requested with the ids from the Success snapshot taken at click time, not with a
    // pair read back first.
    private fun processSwapLanguage() {
        (state.value as? TranslateHomeState.Success)?.let { success ->
            viewModelScope.launch {
                swapTranslateLanguageByFlowUseCase(
                    SwapTranslateLanguageByFlowUseCase.Params(
                        success.languagePair.from.id,
                        success.languagePair.to.id
                    )
                )
                    .asResult()
                    // After the swap the pair is read back from the repository and the phone
                    // vibrates once; a failure shows a toast.
                    .collect(SwapLanguageCollector(this@TranslateHomeViewModel, success))
            }
        }
    }

    // Each emitted result gets a new EmailVerificationCollector, so the collector keeps no state
    // between emissions.
    private fun processEmailVerification() {
        (state.value as? TranslateHomeState.Success)?.let {
            viewModelScope.launch {
                getUserPrivateInfoByFlowUseCase(Unit)
                    .asResult()
                    .collect { result ->
                        EmailVerificationCollector(this@TranslateHomeViewModel).emit(result)
                    }
            }
        }
    }

    // Cancelling the previous job first means only the newest refresh can update state; otherwise
    // a slower older collection could overwrite a newer list. Within the new job the Success
    // snapshot is taken when the job starts.
    internal fun refreshRecentTranslates(refreshType: RecentTrsRefreshType) {
        refreshRecentTrJob?.cancel()
        refreshRecentTrJob = launch {
            (state.value as? TranslateHomeState.Success)?.let { success ->
                getRecentTranslatesByFlowUseCase(Unit)
                    .asResult()
                    .collect(RecentTranslatesCollector(this@TranslateHomeViewModel, success, refreshType))
            }
        }
    }

    // currentRecentTranslates must be a prefix of originRecentTranslates, since subList starts at
    // the shown count. Example with 10 items: 3 shown gives subList(3, 8) and 8 shown; then 13
    // exceeds 10, so the end is clamped to give subList(8, 10) and 10 shown; after that
    // subList(10, 10) is empty and nothing changes.
    private fun processLoadMoreRecentTrs() {
        (state.value as? TranslateHomeState.Success)?.let { success ->
            val shownTrSize = success.currentRecentTranslates.size
            // reveal up to 5 more items from the full list
            val recentTranslates = success.currentRecentTranslates + success.originRecentTranslates.subList(
                shownTrSize,
                (shownTrSize + 5).takeIf { last -> last <= success.originRecentTranslates.size }
                    ?: success.originRecentTranslates.size
            )
            // Only the shown list changes; the full list stays as loaded.
            setState { success.copy(currentRecentTranslates = recentTranslates) }
        }
    }

    // Guests cannot bookmark and get the sign-in prompt; for signed-in users the item is turned
    // back into an entity for the update use case.
    private fun processToggleBookmark(item: TranslateRecentUiModel) {
        (state.value as? TranslateHomeState.Success)?.let {
            if (it.userEntity is UserEntity.GuestEntity) {
                setEffect(ToggleBookmarkAuthEffect())
            } else {
                viewModelScope.launch {
                    updateRecentTranslateBookmarkUseCase(item.toEntity())
                        .asResult()
                        // A toast tells of the change and RecentTrsRefreshType.BOOKMARK is
                        // requested. Deletion requests DELETE.
                        .collect(BookmarkResultCollector(this@TranslateHomeViewModel, item))
                }
            }
        }
    }

    // The deleted item is passed as an entity; what happens to the shown list is left to
    // DeleteRecentTrCollector.
    private fun processOnDeleteRecentTr(item: TranslateRecentUiModel) {
        (state.value as? TranslateHomeState.Success)?.let {
            viewModelScope.launch {
                deleteRecentTranslateUseCase(item.toEntity())
                    .asResult()
                    .collect(DeleteRecentTrCollector(this@TranslateHomeViewModel))
            }
        }
    }

    // The state is set right away instead of after the stored index is written, so the new tone
    // shows at once while the index is saved in the background.
    private fun processOnSelectTone(index: Int) {
        (state.value as? TranslateHomeState.Success)?.let { success ->
            viewModelScope.launch {
                updateAiplusToneIndexUseCase(index)
            }
            setState { success.copy(selectedToneIndex = index) }
        }
    }

    // A notice id missing from the current list, for example after a reload removed it, does
    // nothing.
    private fun processNavigateToNotice(noticeId: Int) {
        (state.value as? TranslateHomeState.Success)?.let {
            val noticeInfo = it.noticeInfos.find { noticeInfo -> noticeInfo.id == noticeId }
                ?: return@let
            setEffect(NoticeWebViewEffect(noticeInfo))
        }
    }

    // Toggles the open flag from the snapshot, so each click flips the value shown at that moment.
    private fun processOnClickNoticeDropDown() {
        (state.value as? TranslateHomeState.Success)?.let { success ->
            setState { success.copy(isNotificationDropdownClicked = !success.isNotificationDropdownClicked) }
        }
    }

    // item is null when the text input is clicked and is the tapped entry when a recent
    // translation is clicked; both cases also pass the current state.
    private fun processNavigateToTextTr(item: TranslateRecentUiModel? = null) {
        (state.value as? TranslateHomeState.Success)?.let {
            setEffect(TextTrNavigationEffect(item, it))
        }
    }

    // This collection is not cancelled by a later call, so repeated intents each keep their own
    // collector on the language-pair flow.
    private fun processRefreshLanguagePairAndRecentTrs() {
        (state.value as? TranslateHomeState.Success)?.let { success ->
            viewModelScope.launch {
                getTranslateLanguagePairByFlowUseCase(Unit)
                    .asResult()
                    // Every emitted language pair also re-reads the tone and triggers a refresh
                    // of recent translations.
                    .collect(RefreshLanguagePairCollector(this@TranslateHomeViewModel, success))
            }
        }
    }

    // The audio screen effect is built from the current Success state.
    private fun processNavigateToAudioTr() {
        (state.value as? TranslateHomeState.Success)?.let {
            setEffect(AudioTrNavigationEffect(it))
        }
    }
}
