/*
 * Shows the screen that ends the STT QC tutorial. TutorialEndScreen collects the view model's
 * state and shows a loading, success or error body inside a scaffold. The play button sends
 * OnClickPlay through dispatch, and the view model answers with a NavigateToSttQcPlay effect whose
 * id is passed to the caller's navigation lambda. A lifecycle observer logs entry to the screen,
 * and when the screen leaves composition a tutorial-completed event is published on the shared
 * event bus. TutorialEndLoaded lays out the localized texts, the animation and the bonus reward,
 * and colours the substituted restriction phrase red.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialEndInfo
import com.torberex.presentation.arcade.screen.sttqc.tutorialend.component.BonusReward
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun TutorialEndScreen(
    viewModel: TutorialEndViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToSttQcPlay: (projectId: Long) -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The bus is resolved from the context on every recomposition, but the DisposableEffect below
    // keeps the instance it captured on its first run.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()
    val action = viewModel::dispatch

    // Keyed on Unit, so the observer is added once per entry into composition. A newly added
    // lifecycle observer is replayed the events up to the owner's current state, so ON_CREATE
    // still arrives and the log fires even when the owner was created long before.
    DisposableEffect(Unit) {
        val listener = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                EventLogger.log("enter_arcade_listening_tutorial_end")
            }
        }
        lifecycleOwner.lifecycle.addObserver(listener)
        // Dispose runs on any exit from composition, so the completed event goes out after the
        // back arrow as well as after navigating to play.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(listener)
            // Tutorial is reported as completed once this screen leaves the composition
            eventBus.publishEvent(Event.Arcade.SttQcTutorialCompleted)
        }
    }

    // Only the navigation effect is handled. Its feedCardId is forwarded as the lambda's projectId
    // argument, and any other effect is ignored.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is TutorialEndEffect.NavigateToSttQcPlay -> {
                onNavigateToSttQcPlay(effect.feedCardId)
            }

            else -> Unit
        }
    }

    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgPrimary,
                )
            }
        },
        elevation = 0.dp,
        showDivider = false,
        bottomBar = {
            if (state is TutorialEndState.Success) {
                FltFilledButton(
                    onClick = { action(TutorialEndIntent.OnClickPlay) },
                    size = ButtonSize.L,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    Text(text = LangSet.get("ac_sttqc_tu_finish_btn_play"))
                }
            }
        },
    ) { innerPadding ->
        when (val second = state) {
            is TutorialEndState.Loading -> {
                LoadingScreen()
            }

            is TutorialEndState.Success -> {
                TutorialEndLoaded(
                    modifier = Modifier.padding(innerPadding),
                    state = second.tutorialEndInfo,
                )
            }

            is TutorialEndState.Error -> {
                NetworkErrorScreen()
            }

            else -> Unit
        }
    }
}

/**
 * Lays out the loaded content from a TutorialEndInfo: headline texts, an animation, bonus rewards
 * and two closing messages.
 */
@Composable
internal fun TutorialEndLoaded(
    modifier: Modifier = Modifier,
    state: TutorialEndInfo,
) {
    // The caller's modifier, which carries the scaffold's inner padding, comes first. The
    // horizontal padding sits outside the scroll, so it stays fixed while the content scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(
                state = rememberScrollState()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = LangSet.get("ac_sttqc_tu_finish_ttl"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24,
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = LangSet.get("ac_sttqc_tu_finish_stt"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.fillMaxWidth().weight(1f))

        // The size is capped at 300dp and kept square. For example, a 375dp-wide screen leaves
        // 343dp after the 16dp side padding, which the cap clamps to 300 by 300.
        FltLottieAnimation(
            modifier = Modifier
                .requiredSizeIn(maxHeight = 300.dp, maxWidth = 300.dp)
                .aspectRatio(1f),
            lottieCompositionSpec = LottieCompositionSpec.Url(state.lottieUrl),
        )

        Spacer(Modifier.fillMaxWidth().size(24.dp))

        Text(
            text = LangSet.get("ac_sttqc_tu_finish_stt_points"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16,
            textAlign = TextAlign.Center,
        )

        // The point and experience numbers are passed straight through from the state to
        // BonusReward.
        BonusReward(
            modifier = Modifier.padding(top = 8.dp),
            bonusPoint = state.bonusPoint,
            bonusExp = state.bonusExp,
        )

        Spacer(Modifier.fillMaxWidth().weight(1f))

        // The character name from LangSet is handed to replaceLangSet, which fills it into the
        // first message.
        Text(
            text = LangSet.get("ac_sttqc_tu_finish_msg_01").replaceLangSet(
                LangSet.get("ac_sttqc_character_litto")
            ),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font18,
            textAlign = TextAlign.Center,
        )

        val msg02 = LangSet.get("ac_sttqc_tu_finish_msg_02")
            .replaceLangSet(LangSet.get("ac_sttqc_character_litto"))
        val restrict = LangSet.get("ac_sttqc_tu_finish_restrict")
        // The index is found before %%2 is replaced. The text ahead of the placeholder doesn't
        // change, so the index is where restrict starts in the final string. For example, "A %%2
        // B" gives 2, and with restrict "xy" the red span covers 2 to 4 of "A xy B". Only the
        // first occurrence is styled, and if there is no placeholder the index is -1.
        val startIndex = msg02.indexOf("%%2")
        val annotatedString = buildAnnotatedString {
            // replace swaps every %%2, but the span computed above covers only the first one.
            append(msg02.replace("%%2", restrict))
            addStyleSafely(
                SpanStyle(color = TorberexTheme.colors.system.red),
                startIndex,
                startIndex + restrict.length,
            )
        }

        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            text = annotatedString,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center,
        )
    }
}

@ThemePreview
@Composable
private fun TutorialEndLoadedPreview() {
    // LangSet is a global map filled here so that every LangSet.get in the preview returns sample
    // text. The sample messages contain the %%1 and %%2 markers that the layout substitutes.
    LangSet.set(
        mapOf(
            "ac_sttqc_tu_finish_ttl" to "축하합니다!",
            "ac_sttqc_tu_finish_stt" to "마지막 단계를 통과했어요",
            "ac_sttqc_tu_finish_msg_01" to "지금부터는 %%1의 학습이 시작됩니다.",
            "ac_sttqc_tu_finish_msg_02" to "%%1가 제대로 학습하지 못할 경우, %%2될 수 있어요",
            "ac_sttqc_tu_finish_restrict" to "참여가 제한",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_tu_finish_stt_points" to "보너스 보상",
        )
    )
    TorberexTheme {
        // The sample values 300 and 200 exercise BonusReward with typical numbers.
        TutorialEndLoaded(
            state = TutorialEndInfo(
                lottieUrl = "",
                bonusPoint = 300,
                bonusExp = 200,
            )
        )
    }
}
