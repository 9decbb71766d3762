/*
 * Renders the arcade dashboard by observing the view model's state and showing a loading screen, a
 * network error screen with retry, or the loaded list inside a scaffold whose top bar carries a
 * history button. One-shot effects from the view model are turned into navigation callbacks or
 * into local UI state: tooltip visibility, which dialog is open, two bottom-sheet flags and the
 * voice type chosen for the voice sheet. User actions flow through a single uiAction lambda that
 * forwards each intent to viewModel.dispatch and then usually hides the point tooltip. Dialogs and
 * sheets are drawn only while the state is Success. ArcadeDashboardLoaded lays out pull-to-refresh
 * over a lazy list of header, feed cards, title, summary and footer.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltCustomComposeDialog
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.ArcadeVoiceType
import com.torberex.presentation.arcade.screen.dashboard.component.ArcadeNoticeBottomSheet
import com.torberex.presentation.arcade.screen.dashboard.component.VoiceInfoTermsBottomSheet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen

@Composable
fun ArcadeDashboardScreen(
    viewModel: ArcadeDashboardViewModel = hiltViewModel(),
    onNavigateToArcadeHistory: () -> Unit = {},
    onNavigateToWebview: (url: String, title: String) -> Unit = { url, title -> },
    onNavigateToArcadePlay: (nativeLangId: Int, studyLangId: Int, feedId: Long) -> Unit = { langId, _, feedId -> },
    onNavigateToArcadeImageCollect: (feedId: Long) -> Unit = {},
    onNavigateToArcadeImageCollectWithNoText: (feedId: Long) -> Unit = { },
    onNavigateToVoiceEvent: () -> Unit = {},
    onNavigateToArcadeSttQc: (feedId: Long) -> Unit = {},
    onNavigateToArcadeSpeakingMission: (feedId: Long) -> Unit = {},
    onNavigateToTerms: (systemLangId: Int, title: String, termsLink: String) -> Unit = { _, _, _ -> }
) {
    // Used only to reach the hosting activity and read its layout direction; without an activity
    // the layout falls back to left-to-right.
    val context = LocalContext.current
    // The lifecycle-aware collector pauses collection while the screen is below STARTED, so state
    // emitted in the background is picked up on return.
    val uiState: ArcadeDashboardState by viewModel.state.collectAsStateWithLifecycle()
    // Saved across configuration changes, so a tooltip that was open stays open after rotation.
    var isPointToolTipShown by rememberSaveable { mutableStateOf(false) }
    // Built once with no keys; reads and writes of isPointToolTipShown go through the saved
    // MutableState, so this single lambda still sees the current value.
    val uiAction: (ArcadeDashboardIntent) -> Unit = remember {
        {
            viewModel.dispatch(it)
            // Any intent other than OnClickToolTip hides the tooltip. A tooltip click leaves the
            // flag as it is (writing false when it is already false changes nothing). The
            // OnTogglePointToolTip effect then flips it: false to true on the first click, true to
            // false on the second.
            if (it != ArcadeDashboardIntent.OnClickToolTip || !isPointToolTipShown) {
                isPointToolTipShown = false
            }
        }
    }
    // Top-bar slot with one icon button that calls the history callback directly, without going
    // through the view model.
    val actions: @Composable RowScope.() -> Unit = {
        IconButton(onClick = onNavigateToArcadeHistory) {
            ArcadeHistoryIcon()
        }
    }

    // Kept with plain remember, unlike the sheet flags, so an open dialog is not restored after
    // the activity is recreated.
    var dialogState by remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }
    // Saved flag for the notice sheet; both of the sheet's buttons clear it.
    var arcadeNoticeBottomSheetState by rememberSaveable { mutableStateOf(false) }
    var voiceTermsBottomVoiceState by rememberSaveable { mutableStateOf(false) }
    // Starts as the first enum constant and is replaced whenever ShowVoiceInfoBottomSheet arrives.
    // It is saved so that a confirm after recreation still reports the type that opened the sheet.
    var currentArcadeVoiceType by rememberSaveable { mutableStateOf(ArcadeVoiceType.values().first()) }

    // Each effect either sets one piece of the local state above or calls exactly one navigation
    // callback with the ids carried by the effect.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) {
        when (it) {
            is ArcadeDashboardEffect.OnTogglePointToolTip -> isPointToolTipShown =
                !isPointToolTipShown

            is ArcadeDashboardEffect.ShowAbuserAlertDialog -> dialogState =
                DialogEvent.ABUSER_ALERT

            is ArcadeDashboardEffect.NavToWebView -> onNavigateToWebview(it.url, it.title)
            is ArcadeDashboardEffect.NavigateToArcadePlay -> onNavigateToArcadePlay(
                it.nativeLanguageId,
                it.learningLanguageId,
                it.feedCardId
            )

            is ArcadeDashboardEffect.NavToArcadeImageCollect -> onNavigateToArcadeImageCollect(it.feedCardId)
            is ArcadeDashboardEffect.NavToArcadeImageCollectWithNoText -> onNavigateToArcadeImageCollectWithNoText(
                it.feedCardId
            )

            is ArcadeDashboardEffect.NavToVoiceEvent -> onNavigateToVoiceEvent()
            is ArcadeDashboardEffect.ShowEmailValidationAlert -> dialogState =
                DialogEvent.VERIFY_EMAIL(it.email)

            is ArcadeDashboardEffect.NavToArcadeSttQc -> onNavigateToArcadeSttQc(it.feedCardId)
            is ArcadeDashboardEffect.NavToSpeakingMission -> onNavigateToArcadeSpeakingMission(it.feedCardId)
            is ArcadeDashboardEffect.ShowArcadeNotice -> arcadeNoticeBottomSheetState = true
            is ArcadeDashboardEffect.ShowVoiceInfoBottomSheet -> {
                // The flag and the voice type are set together, so the confirm handler of the
                // sheet always reads the type that belongs to this opening.
                voiceTermsBottomVoiceState = true
                currentArcadeVoiceType = it.arcadeVoiceType
            }
            is ArcadeDashboardEffect.NavigateToTerms -> onNavigateToTerms(
                it.systemLanguageId,
                it.title,
                it.termsLink
            )
        }
    }

    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        title = LangSet["arcade"],
        actions = actions,
    ) { paddingValues ->
        when (val it = uiState) {
            is ArcadeDashboardState.Loading -> LoadingScreen()
            is ArcadeDashboardState.Success -> {
                // Tooltip visibility and RTL are passed down, and every intent from the list goes
                // through uiAction, so it also closes the tooltip.
                ArcadeDashboardLoaded(
                    modifier = Modifier
                        .padding(paddingValues)
                        .pointerInput(Unit) {
                            // onPress fires at the start of any press on the content. An open
                            // tooltip therefore closes on a touch anywhere, even on items that
                            // handle their own clicks. The key Unit means the gesture detector is
                            // never restarted.
                            detectTapGestures(onPress = { isPointToolTipShown = false })
                        },
                    success = it,
                    isPointTooltipVisible = isPointToolTipShown,
                    isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                    uiAction = uiAction,
                )

                // With NONE nothing is drawn. If the state leaves Success while a dialog is
                // pending, dialogState is kept and the dialog reappears when Success returns.
                when (val state = dialogState) {
                    is DialogEvent.VERIFY_EMAIL -> {
                        // Each handler resets dialogState to NONE first, so the dialog is removed
                        // on the next recomposition. Confirm then opens the verification web view,
                        // built from the event that carries the email.
                        FltComposeDialog(
                            title = LangSet["req_email_val"],
                            cancelText = LangSet["cancel"],
                            confirmText = LangSet["open"],
                            onDismiss = {
                                dialogState = DialogEvent.NONE
                            },
                            onClickCanceled = { dialogState = DialogEvent.NONE },
                            onClickConfirmed = {
                                dialogState = DialogEvent.NONE
                                EmailVerificationWebviewAction(
                                    event = state,
                                    onNavigateToWebview = onNavigateToWebview
                                ).invoke()
                            }
                        )

                    }

                    DialogEvent.ABUSER_ALERT -> {
                        // As with the email dialog, each button resets dialogState before acting;
                        // confirm also starts the email web-view navigation.
                        FltCustomComposeDialog(
                            confirmText = LangSet["confirm"],
                            cancelText = LangSet["go_email_service"],
                            content = { AbuserAlertContent() },
                            onClickConfirmed = {
                                dialogState = DialogEvent.NONE
                                EmailWebviewNavigation(
                                    it,
                                    onNavigateToWebview
                                ).invoke()
                            },
                            onDismiss = {
                                dialogState = DialogEvent.NONE
                            }
                        )
                    }

                    else -> {/* do nothing */
                    }
                }
                // Both buttons close the sheet. Only close-for-day dispatches
                // OnClickHideNoticeForDay, so plain confirm leaves the view model unaware.
                if (arcadeNoticeBottomSheetState) {
                    ArcadeNoticeBottomSheet(
                        isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                        onClickConfirmed = {
                            arcadeNoticeBottomSheetState = false
                        },
                        onCloseForDay = {
                            arcadeNoticeBottomSheetState = false
                            uiAction(ArcadeDashboardIntent.OnClickHideNoticeForDay)
                        }
                    )
                }
                // The terms link dispatches OnClickTermsLink and keeps the sheet open. Confirm
                // closes it and sends the voice type stored when the sheet was opened.
                if (voiceTermsBottomVoiceState) {
                    VoiceInfoTermsBottomSheet(
                        isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                        onCloseBottomSheet = {
                            voiceTermsBottomVoiceState = false
                        },
                        onClickTermsLink = {
                            uiAction(ArcadeDashboardIntent.OnClickTermsLink)
                        },
                        onClickConfirmed = {
                            voiceTermsBottomVoiceState = false
                            uiAction(ArcadeDashboardIntent.OnClickVoiceInfoConfirmed(currentArcadeVoiceType))
                        }
                    )
                }
            }

            is ArcadeDashboardState.Error -> NetworkErrorScreen(onClick = {
                uiAction(ArcadeDashboardIntent.OnClickRefresh)
            })

            else -> {}
        }
    }
}

/**
 * Wraps the feed list in a pull-to-refresh container. The refreshing flag comes from the Success
 * state, so the indicator shows until the view model emits a Success with isPullToRefresh false.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
internal fun ArcadeDashboardLoaded(
    modifier: Modifier = Modifier,
    success: ArcadeDashboardState.Success,
    isPointTooltipVisible: Boolean,
    isRtl: Boolean,
    uiAction: (ArcadeDashboardIntent) -> Unit = {},
) {
    // A pull past the threshold calls onRefresh, which only dispatches OnPullToRefresh; the
    // spinner depends entirely on the state sent back.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = success.isPullToRefresh,
        onRefresh = { uiAction(ArcadeDashboardIntent.OnPullToRefresh) }
    )
    Box(
        modifier = modifier.pullRefresh(pullRefreshState)
    ) {
        // zIndex 1 draws the indicator above the LazyColumn, which is declared later and would
        // otherwise cover it.
        PullRefreshIndicator(
            refreshing = success.isPullToRefresh,
            state = pullRefreshState,
            modifier = Modifier
                .zIndex(1F)
                .align(Alignment.TopCenter),
            contentColor = TorberexTheme.colors.system.blue
        )
        // Order: header, one item per feed, feeds title, summary, footer. The 16dp spacing applies
        // between every pair, and the 36dp vertical padding sits at the list's ends.
        LazyColumn(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedBase)
                .fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 36.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp), content = {
                item {
                    ArcadeDashboardHeader()
                }
                items(items = success.arcadeDashboardInfo.feeds, key = { arcadeFeedKey(it) }) {
                    ArcadeFeedItem(feedSpec = it, uiAction = uiAction)
                }
                item {
                    ArcadeFeedsTitle()
                }
                item {
                    // The summary is the only item that gets the tooltip flag and layout
                    // direction, since it holds the point tooltip.
                    ArcadeDashboardSummary(
                        success = success,
                        isPointTooltipVisible = isPointTooltipVisible,
                        isRtl = isRtl,
                        uiAction = uiAction
                    )
                }
                item {
                    // The footer reads its data straight from the Success state and takes no
                    // actions.
                    ArcadeDashboardFooter(success = success)
                }
            })
    }
}

/**
 * Design-time preview only; it sets sample strings and renders fixed content without a view model.
 */
@ThemePreview
@Composable
private fun ArcadeDashboardLoadedPreview() {
    // Fills the global LangSet before rendering, so the LangSet[key] lookups inside the preview
    // content resolve to these sample strings.
    LangSet.set(
        mapOf(
            "ac_taskmain_participate_ttl" to "참여",
            "stats" to "통계",
            "points" to "포인트",
            "arcade_earned_points" to "획득한 포인트",
            "e_attainable_points" to "검수 대기 포인트",
            "arcade_participation_number" to "참여건수",
            "e_qc_wait" to "검수 대기중",
            "e_qc_done" to "검수 완료",
            "male" to "남성",
            "female" to "여성",
            "age_30s" to "30 ~ 39살",
        )
    )
    TorberexTheme {
        // Wrapped in TorberexTheme so the TorberexTheme.colors lookups used by the content have a
        // theme to read from.
        ArcadeDashboardLoadedPreviewContent()
    }
}
