/*
 * Renders the translate home from the view model's state, showing a loading screen, an error
 * screen or the loaded list. One-shot effects from the view model become navigation callbacks, or
 * tab-change events on the app event bus. All user input flows one way: child composables emit
 * TranslateHomeIntent values through a single action lambda. That lambda forwards each intent to
 * model.dispatch and also closes the AI+ tooltip. The loaded list keeps its own UI state for
 * tooltip visibility, tone sheet visibility and scroll direction, while pull-to-refresh progress
 * comes from the Success state.
 */
package com.torberex.presentation.translate.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.enums.FeedType
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.NoticeUiModel
import com.torberex.presentation.common.model.TranslateRecentUiModel
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.translate.R
import com.torberex.presentation.translate.common.ToneSelectorBottomSheet
import com.torberex.presentation.translate.home.component.TranslateTypeSelector

/**
 * Every navigation callback defaults to a no-op, so the screen can be built without a host. Each
 * callback receives only plain values taken out of an effect, never the effect itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TranslateHomeScreen(
    model: TranslateHomeViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToBookmark: (debounceDuration: Long, throttleDuration: Long, isAiplusAvailable: Boolean) -> Unit = { _, _, _ -> },
    onNavigateToHistory: (options: ArchiveFilterOptions, type: FeedType) -> Unit = { _, _ -> },
    onNavigateToAuth: () -> Unit = {},
    onNavigateToLanguagePicker: (clickFrom: ClickFrom, fromLanguageId: Int, toLanguageId: Int) -> Unit = { _, _, _ -> },
    onNavigateToWebView: (url: String) -> Unit = {},
    onNavigateToTextTr: (
        initContent: String,
        initFromLangId: Int,
        initToLangId: Int,
        selectedToneIndex: Int,
        debounceDuration: Long,
        throttleDuration: Long,
        isAiplusAvailable: Boolean
    ) -> Unit = { _, _, _, _, _, _, _ -> },
    onNavigateToImageTr: () -> Unit = {},
    onNavigateToAudioTr: (debounceDuration: Long, throttleDuration: Long, isAiplusAvailable: Boolean, aiplusToneIndex: Int) -> Unit = { _, _, _, _ -> },
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // state recomposes the when below.
    val uiState by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The bus is looked up through the entry point from the current context. Only the arcade and
    // proofread effects use it.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()
    // rememberSaveable keeps an open tooltip open across configuration changes. The same state is
    // read by the tap-outside handler and the toggle and hide helpers, and it is cleared by the
    // action lambda.
    val isAiplusTooltipVisible = rememberSaveable { mutableStateOf(false) }
    // remember without keys builds the lambda once, so children get a stable reference across
    // recompositions instead of a new function each time.
    val action: (TranslateHomeIntent) -> Unit = remember {
        { event ->
            model.dispatch(event)
            // The tooltip is cleared after every dispatch, whatever the intent, so any user action
            // closes it.
            isAiplusTooltipVisible.value = false
        }
    }

    // The constant key makes this run once each time the screen enters composition, not on
    // recomposition. The refresh intent then reloads the language pair and the recent
    // translations.
    LaunchedEffect(true) {
        action(TranslateHomeIntent.OnRefreshLanguagePairAndRecentTrs)
    }

    // Each effect maps to exactly one callback, except arcade and proofread, which both pop this
    // screen and publish a tab change.
    CollectEffect(model) { effect ->
        when (effect) {
            is TranslateHomeEffect.NavigateToAuth -> {
                onNavigateToAuth()
            }

            is TranslateHomeEffect.NavigateToLanguagePicker -> {
                // Only the language ids of the effect's pair are passed on, not the pair objects.
                onNavigateToLanguagePicker(
                    effect.clickFrom,
                    effect.languagePair.from.id,
                    effect.languagePair.to.id
                )
            }

            is TranslateHomeEffect.NavigateToHistory -> {
                // History is always opened with FeedType.Request, whatever filter the effect
                // carries.
                onNavigateToHistory(effect.filter, FeedType.Request)
            }

            TranslateHomeEffect.NavigateToArcade -> {
                // The screen is popped first, and only then is the tab change published on the
                // bus.
                onNavPopback()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
            }

            TranslateHomeEffect.NavigateToProofread -> {
                onNavPopback()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ProofreadTab))
            }

            is TranslateHomeEffect.NavigateToWebView -> {
                onNavigateToWebView(effect.url)
            }

            is TranslateHomeEffect.NavigateToTextTr -> {
                // A null content becomes an empty string through orEmpty, because the callback
                // takes a non-null String.
                onNavigateToTextTr(
                    effect.content.orEmpty(),
                    effect.fromLanguageId,
                    effect.toLanguageId,
                    effect.selectedToneIndex,
                    effect.debounceDuration,
                    effect.throttleDuration,
                    effect.isAiplusAvailable
                )
            }

            is TranslateHomeEffect.NavigateToImageTr -> {
                onNavigateToImageTr()
            }

            is TranslateHomeEffect.NavigateToAudioTr -> {
                onNavigateToAudioTr(
                    effect.debounceDuration,
                    effect.throttleDuration,
                    effect.isAiplusAvailable,
                    effect.aiplusToneIndex
                )
            }

            is TranslateHomeEffect.NavigateToBookmark -> {
                onNavigateToBookmark(
                    effect.debounceDuration,
                    effect.throttleDuration,
                    effect.isAiplusAvailable
                )
            }
        }
    }

    // The bookmark and history actions stay in the toolbar in every state, including loading and
    // error.
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedBase,
        containerColor = TorberexTheme.colors.background.groupedBase,
        title = "번역",
        elevation = 0.dp,
        actions = {
            IconButton(onClick = BookmarkClickAction(action)) {
                Icon(
                    painter = painterResource(R.drawable.ic_22px_bookmark),
                    contentDescription = "bookmark",
                    tint = TorberexTheme.colors.icon.icon0,
                )
            }
            IconButton(onClick = HistoryClickAction(action)) {
                Icon(
                    painter = painterResource(R.drawable.ic_22px_clock),
                    contentDescription = "clock",
                    tint = TorberexTheme.colors.icon.icon0,
                )
            }
        },
        content = { padding ->
            when (val state = uiState) {
                is TranslateHomeState.Loading -> {
                    LoadingScreen()
                }

                is TranslateHomeState.Success -> {
                    // state is the smart-cast Success snapshot, so the loaded list always reads
                    // one consistent state.
                    TranslateHomeLoaded(
                        modifier = Modifier
                            .padding(padding)
                            .pointerInput(isAiplusTooltipVisible.value) {
                                // While the tooltip is closed the block returns without detecting
                                // taps. While it is open, a tap anywhere on the list closes it.
                                if (isAiplusTooltipVisible.value) {
                                    detectTapGestures(
                                        onTap = {
                                            isAiplusTooltipVisible.value = false
                                        },
                                    )
                                }
                            },
                        success = state,
                        isAiplusTooltipVisible = isAiplusTooltipVisible.value,
                        isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                        onClickAiPlusTooltip = TooltipToggle(isAiplusTooltipVisible),
                        onDismissAiPlusTooltip = TooltipHide(isAiplusTooltipVisible),
                        onUiAction = action,
                    )
                }

                is TranslateHomeState.Error -> {
                    // Retry reloads the whole home, as the refresh button does.
                    NetworkErrorScreen(
                        onClick = RefreshClick(action)
                    )
                }

                else -> {}
            }
        },
    )
}

/**
 * Builds the scrollable home list, the floating translate-type selector and the tone bottom sheet
 * from one Success snapshot.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TranslateHomeLoaded(
    modifier: Modifier = Modifier,
    success: TranslateHomeState.Success,
    isAiplusTooltipVisible: Boolean,
    isRtl: Boolean,
    onClickAiPlusTooltip: () -> Unit = {},
    onDismissAiPlusTooltip: () -> Unit = {},
    onUiAction: (TranslateHomeIntent) -> Unit = {}
) {
    // Pull to refresh logic
    val pullToRefresh = success.isPullToRefresh
    // The refreshing flag comes from the state, and onRefresh only dispatches the intent. The
    // indicator keeps spinning until the view model emits a Success with isPullToRefresh false.
    val pullRefreshState = rememberPullRefreshState(pullToRefresh, onRefresh = {
        onUiAction(TranslateHomeIntent.OnPullToRefresh)
    })

    // Tone selection logic
    val isToneSelectBottomSheetVisible = rememberSaveable { mutableStateOf(false) }

    // Scroll logic
    val isScrollUp: MutableState<Boolean> = remember { mutableStateOf(true) }

    // The connection is created once and writes into isScrollUp, which drives the selector's
    // visibility below.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * onPreScroll sees each delta before the list consumes it. A positive y means the
             * finger drags down, toward the top of the content. For example, a drag of 12px down
             * gives y = 12, so isScrollUp becomes true and the selector slides in; 12px up gives
             * -12, which hides it.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                // A zero delta leaves the flag unchanged, so a horizontal-only gesture does not
                // toggle the selector.
                if (delta != 0f) {
                    if (delta > 0f) isScrollUp.value = true
                    else isScrollUp.value = false
                }

                // Returning Offset.Zero consumes nothing, so the list still scrolls by the full
                // amount.
                return Offset.Zero
            }
        }
    }

    // pullRefresh sits on the Box, so overscroll that the list cannot use at its top reaches the
    // refresh state through nested scroll. BottomCenter alignment places the selector at the
    // bottom, and the indicator overrides it to the top.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // zIndex 1 draws the indicator above the list items while pulling.
        PullRefreshIndicator(
            refreshing = success.isPullToRefresh,
            state = pullRefreshState,
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopCenter),
            contentColor = TorberexTheme.colors.system.blue,
        )
        // The 96dp bottom padding lets the last item scroll clear of the floating selector. The
        // LazyListState is only remembered, not saved, so the scroll position resets after
        // recreation.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .nestedScroll(nestedScrollConnection),
            state = remember { LazyListState() },
            contentPadding = PaddingValues(bottom = 96.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tooltip item is always first. It receives the tone sheet state so it can open
            // ToneSelectorBottomSheet.
            item {
                AiPlusTooltipItem(
                    isAiplusTooltipVisible = isAiplusTooltipVisible,
                    success = success,
                    isRtl = isRtl,
                    onUiAction = onUiAction,
                    onClickAiPlusTooltip = onClickAiPlusTooltip,
                    isToneSelectBottomSheetVisible = isToneSelectBottomSheetVisible,
                    onDismissAiPlusTooltip = onDismissAiPlusTooltip,
                )
            }
            // The optional items keep a fixed order: in progress, email verification, recent
            // translations, then notices after the always-present shortcut and arcade/proofread
            // items.
            if (success.inProgressCount > 0) {
                item {
                    InProgressItem(success, onUiAction)
                }
            }
            if (!success.isEmailValid) {
                item {
                    EmailVerificationItem(onUiAction)
                }
            }
            // With an empty recent list, the whole section is left out rather than shown empty.
            if (success.currentRecentTranslates.isNotEmpty()) {
                item {
                    RecentTranslatesItem(success, isRtl, onUiAction)
                }
            }
            item {
                TranslateShortcutsItem(onUiAction)
            }
            item {
                ArcadeProofreadItem(onUiAction)
            }
            if (success.noticeInfos.isNotEmpty()) {
                item {
                    NoticeItem(success, onUiAction)
                }
            }
        }

        // The selector starts visible, because isScrollUp starts true. It slides in from one full
        // height below its place and out to the same point, over 400 ms each way.
        AnimatedVisibility(
            visible = isScrollUp.value,
            modifier = Modifier.padding(bottom = 28.dp),
            enter = slideInVertically(
                animationSpec = tween(
                    durationMillis = 400,
                    easing = LinearOutSlowInEasing
                ),
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(
                    durationMillis = 400,
                    easing = LinearOutSlowInEasing
                ),
                targetOffsetY = { it }
            )
        ) {
            TranslateTypeSelector(
                modifier = Modifier.zIndex(1f),
                onTranslateTypeSelect = TrTypeClickHandler(onUiAction)
            )
        }
    }

    // The sheet is composed outside the Box, so it is not clipped by the list padding.
    if (isToneSelectBottomSheetVisible.value) {
        // Choosing a tone dispatches OnSelectTone with the picked value and then closes the sheet.
        // Dismissing only closes it and leaves the selected tone unchanged.
        ToneSelectorBottomSheet(
            tones = success.tones,
            selectedIndex = success.selectedToneIndex,
            isRtl = isRtl,
            onDismiss = { isToneSelectBottomSheetVisible.value = false },
            onClickTone = {
                onUiAction(TranslateHomeIntent.OnSelectTone(it))
                isToneSelectBottomSheetVisible.value = false
            }
        )
    }
}

/**
 * The preview renders the loaded list directly with a hand-built state, without a view model.
 */
@Composable
@Preview(showBackground = true)
fun TranslateHomeLoadedPreview() {
    // LangSet.set fills the string table with the keys the list items look up, so their text
    // renders in the preview.
    LangSet.set(
        mapOf(
            "type_text_ai" to "번역할 문장을 입력하세요.",
            "crowd_req_noti_home" to "%%1건의 진행중인 요청이 있습니다.",
            "more" to "더 보기",
            "req_email_val" to "이메일을 인증해주세요.",
            "req_email_val_desc" to "요청하기 등 포인트를 사용하기 위해서는 이메일 인증이 필요합니다.",
            "email_verification" to "이메일 인증",
            "crowd_req_noti_home_btn" to "확인하기",
            "flt_requested_tr_ttl" to "최근 번역",
            "ai_ppp_benefit_ttl_03" to "플리토 아케이드",
            "flt_main_arcade_desc" to "재미있는 미션 도전하고 포인트 쌓기",
            "flt_main_proofread_ttl" to "플리토 교정",
            "flt_main_proofread_desc" to "더 완벽한 문장을 위한 교정 요청",
            "ai_tip_limit_more" to "AI 기술을 통해 번역 품질을 향상시킵니다. 로그인 후 하루 최대 %%1회 사용 가능합니다.",
            "ai_tip_limit_no_more" to "오늘 사용 가능한 AI+ 번역 횟수를 모두 사용했습니다. 내일 다시 이용해 주세요!"
        )
    )
    TorberexTheme(
        darkTheme = false,
    ) {
        // This state has two notices, five recent entries and inProgressCount 1, so the notice,
        // recent and in-progress items all appear. The tooltip is shown as open.
        TranslateHomeLoaded(
            modifier = Modifier,
            success = TranslateHomeState.Success(
                isPullToRefresh = false,
                noticeInfos = listOf(
                    NoticeUiModel(
                        id = 1,
                        title = "플리토 아케이드",
                    ),
                    NoticeUiModel(
                        id = 2,
                        title = "플리토 교정",
                    )
                ),
                currentRecentTranslates = List(5) {
                    // The keys come from the list index, giving "0" to "4", so each entry is
                    // distinct.
                    TranslateRecentUiModel(
                        key = it.toString(),
                        fromLangId = 1,
                        toLangId = 2,
                        content = "Recent translate $it",
                        translation = "Recent translate $it",
                        isBookmarked = false,
                    )
                },
                inProgressCount = 1,
            ),
            isAiplusTooltipVisible = true,
            isRtl = false,
            onClickAiPlusTooltip = {},
            onDismissAiPlusTooltip = {},
            onUiAction = {},
        )
    }
}
