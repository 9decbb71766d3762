/*
 * Renders the speech-to-text QC tutorial screen from the view model's state, switching between
 * loading, network-error and loaded content, and sends each user action back through
 * model.dispatch as a TutorialIntent. One-off TutorialEffects are collected apart from the state
 * and either call a navigation callback or start a timed snackbar. Texts edited on the edit screen
 * come back through a fragment result listener and are passed to the model as OnEditTargetTexts.
 * The snackbar's success or failure status travels as its action label string, which the
 * SnackbarHost overlay drawn after the scaffold reads to style it.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import androidx.compose.ui.res.painterResource
import com.torberex.domain.Const
import com.torberex.presentation.arcade.screen.sttqc.common.CustomSnackBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.sttqc.model.CustomSnackbarStatus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The three navigation callbacks are supplied by the host, and the view model defaults to the
 * Hilt-provided instance, so callers normally pass only the callbacks.
 */
@Composable
internal fun TutorialScreen(
    model: TutorialViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToSttQcEdit: (correctText: List<String>, currentText: List<String>, otherTexts: List<String>, isTutorial: Boolean, voiceFileUrl: String, isRtl: Boolean) -> Unit,
    onNavigateToTutorialEnd: (spentTime: Long) -> Unit
) {
    val view = LocalView.current
    // findFragment throws if this view is not inside a fragment, so the screen must be hosted in a
    // TutorialFragment for the result listener below to work.
    val fragment = view.findFragment<TutorialFragment>()

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val uiState by model.state.collectAsStateWithLifecycle()
    // This scope is cancelled when the composable leaves composition, which also cancels any
    // running snackbar timer.
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the latest snackbar timer so a new snackbar or a tooltip dismissal can cancel it.
    var showSnackbarJob by remember { mutableStateOf<Job?>(null) }

    // Effects are one-shot events, handled here instead of through uiState so navigation and
    // snackbars are not replayed on recomposition.
    CollectEffect(model) {
        when (it) {
            is TutorialEffect.NavigateToSttQcEdit -> {
                // The same target list is passed as both the correct text and the current text,
                // the answers go in as the other texts, and the origin-Arabic flag is used as the
                // RTL flag for the edit screen.
                onNavigateToSttQcEdit(
                    it.targets,
                    it.targets,
                    it.answers,
                    true,
                    it.voiceFileUrl,
                    it.isOriginArabic
                )
            }

            is TutorialEffect.NavigateToTutorialEnd -> {
                onNavigateToTutorialEnd(it.feedCardId)
            }

            is TutorialEffect.ShowSnackbar -> {
                // Cancelling the previous timer first means only one snackbar timer runs at a
                // time, and a newer message is never cut short by an older timer.
                showSnackbarJob?.cancel()
                showSnackbarJob = coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in a child
                    // job that the timer can cancel, which removes the snackbar.
                    val childJob = launch {
                        snackbarHostState.showSnackbar(
                            it.message,
                            if (it.isSuccess) CustomSnackbarStatus.SUCCESS.status else CustomSnackbarStatus.FAIL.status
                        )
                    }
                    // The snackbar stays up for at most ARCADE_SNACKBAR_TIME. If it is dismissed
                    // sooner, the child has already finished and the cancel below does nothing.
                    delay(Const.ARCADE_SNACKBAR_TIME)
                    childJob.cancel()
                }
            }
        }
    }

    // The constant key runs this effect once per entry into composition, so the listener is
    // registered once rather than on every recomposition.
    LaunchedEffect(true) {
        fragment.setFragmentResultListener("STTQC_EDIT_DONE_KEY") { _, result ->
            val otherTextList = result.getStringArrayList("data")?.toList()
            // A result without a "data" string list is ignored, so no intent is sent.
            otherTextList?.let { model.dispatch(TutorialIntent.OnEditTargetTexts(it)) }
        }
    }

    // The bottom bar and body both read the same uiState, so the done button and the content
    // always reflect one state snapshot.
    FltScaffold(
        title = LangSet["ac_sttqc_mission_ttl"],
        navigationIcon = {
            IconButton(
                onClick = onNavPopback,
                content = {
                    Icon(
                        painter = painterResource(id = com.torberex.design.resource.R.drawable.ic_close),
                        contentDescription = null,
                        tint = TorberexTheme.colors.label.onBgPrimary
                    )
                }
            )
        },
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        bottomBar = {
            val uiState = uiState
            if (uiState is TutorialState.Success && uiState.isDoneVisible) {

                // The button exists only in Success with isDoneVisible set, and it can be visible
                // but disabled until isDoneEnable is true.
                FltFilledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ButtonSize.L,
                    onClick = {
                        model.dispatch(TutorialIntent.OnClickTutorialDone)
                    },
                    enabled = uiState.isDoneEnable
                ) {
                    Text(text = LangSet["ac_sttqc_mission_btn_done"])
                }
            }
        }
    ) { paddingValues ->
        when (val uiState = uiState) {
            is TutorialState.Loading -> LoadingScreen()
            is TutorialState.Error -> {
                // Retrying sends OnClickRefresh, leaving the model to reload and move the state
                // off Error.
                NetworkErrorScreen(
                    onClick = {
                        model.dispatch(TutorialIntent.OnClickRefresh)
                    },
                )
            }

            is TutorialState.Success -> {
                // When Success has no current card, the body is left empty. indexOfFirst yields -1
                // when no purpose or report is marked as the answer.
                uiState.currentQcCard?.let { currentQcCard ->
                    TutorialLoadedScreen(
                        modifier = Modifier
                            .padding(paddingValues),
                        isDoneTooltipVisible = uiState.isDoneTooltipVisible,
                        tutorialType = currentQcCard.answerType,
                        purposeAnswerIndex = currentQcCard.purposes.indexOfFirst { it.isAnswer },
                        reportAnswerIndex = currentQcCard.reports.indexOfFirst { it.isAnswer },
                        chats = uiState.currentChats,
                        reportInfos = uiState.reportInfos,
                        voiceFileUrl = uiState.currentQcCard?.voiceFileUrl.orEmpty(),
                        isSoundPlayerTooltipVisible = uiState.isSoundPlayerTooltipVisible,
                        fileDuration = uiState.voiceFileDuration,
                        currentPosition = uiState.currentPlayPosition,
                        isQuestionItemVisible = uiState.isQuestionChatItemVisible,
                        selectedPurposeIndex = uiState.selectedPurposeIndex,
                        isSoundPlayerClicked = uiState.isSoundPlayerClicked,
                        isFeedbackTooltipVisible = uiState.isFeedbackTooltipVisible,
                        isRtl = context.activity?.isLayoutRtl() ?: false,
                        onClickPurpose = { model.dispatch(TutorialIntent.OnClickPurposeItem(it)) },
                        onClickFeedbackDone = { model.dispatch(TutorialIntent.OnClickFeedbackItem(it)) },
                        onChangeReportIndex = {
                            model.dispatch(
                                TutorialIntent.OnChangeReportIndex(
                                    it
                                )
                            )
                        },
                        onClickWrongAction = {
                            model.dispatch(
                                TutorialIntent.OnClickWrongAction(
                                    it
                                )
                            )
                        },
                        onClickEdit = { model.dispatch(TutorialIntent.OnClickEdit) },
                        onClickSoundPlayer = { model.dispatch(TutorialIntent.OnClickSoundplayer) },
                        onPlayedDone = { model.dispatch(TutorialIntent.OnPlayedDone) },
                        onPreparedMediaPlayer = {
                            model.dispatch(
                                TutorialIntent.OnPreparedMediaPlayer(
                                    it
                                )
                            )
                        },
                        onChangeCurrentPosition = {
                            model.dispatch(
                                TutorialIntent.OnChangeCurrentPosition(
                                    it
                                )
                            )
                        },
                        onCloseSnackbar = {
                            showSnackbarJob?.cancel()
                        }
                    )
                }
            }

            else -> Unit
        }
    }

    // The Box is declared after the scaffold, so it draws over it and places snackbars at the top
    // centre instead of the scaffold's bottom.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // isCorrect is true only when the label equals the SUCCESS status, and a missing label
        // counts as a failure.
        SnackbarHost(
            hostState = snackbarHostState,
            snackbar = { data ->
                // The status is carried in the action label
                CustomSnackBar(
                    isCorrect = (data.visuals.actionLabel ?: CustomSnackbarStatus.FAIL.status) == CustomSnackbarStatus.SUCCESS.status,
                    title = data.visuals.message,
                    description = ""
                )
            }
        )
    }
}
