/*
 * Shows a screen telling the user their participation is halted for some hours, driven by
 * BannedViewModel. BannedScreen collects the view model's state and one-off effects, and renders a
 * loading, content or network-error body inside a scaffold. The confirm button and the retry
 * action send intents back through dispatch, and the mission-guide effect is handed to the
 * caller's navigation callback. A lifecycle observer logs an entry event, and leaving composition
 * publishes Event.Arcade.SttQcBanned on the app event bus. BannedParticipate builds the localized
 * message text, with one substituted phrase highlighted, around a Lottie animation loaded from a
 * URL.
 */
package com.torberex.presentation.arcade.screen.common.banned

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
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
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.getSpanRanges
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * The close icon calls onNavPopback directly, while confirm goes through the view model as an
 * intent, so any result of confirming is decided there and not here.
 */
@Composable
fun BannedScreen(
    viewModel: BannedViewModel = hiltViewModel(),
    onNavToMissionGuide: (String) -> Unit = {},
    onNavPopback: () -> Unit
) {

    // The context is captured during composition so onDispose can still resolve the event bus when
    // the screen is torn down.
    val ctx = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Taking a function reference lets the button and retry lambdas send intents without each
    // capturing the view model.
    val event = viewModel::dispatch

    // The effect's nativeLanguageOrigin string is passed unchanged to onNavToMissionGuide, whose
    // default does nothing.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) { effect ->
        when (effect) {
            is BannedEffect.OnNavigateToMissionGuide -> onNavToMissionGuide(effect.nativeLanguageOrigin)
        }
    }

    // Keyed on Unit, so the observer is registered once per entry into composition and removed
    // only when this composable leaves.
    DisposableEffect(Unit) {
        val lifecycleEventObserver = LifecycleEventObserver { _, lifecycleEvent ->
            when (lifecycleEvent) {
                Lifecycle.Event.ON_CREATE -> {
                    EventLogger.log("enter_arcade_listening_halt")
                }
                else -> Unit
            }
        }
        // A newly added lifecycle observer is replayed the events up to the current state, so
        // ON_CREATE still arrives when the owner is already started, and the log fires once per
        // registration.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            // Because this runs on dispose, every way of leaving the screen (close icon, system
            // back or navigation elsewhere) notifies bus listeners, and it runs after the observer
            // is removed.
            EventBusEntryPoint.resolve(ctx).getEventBus().publishEvent(Event.Arcade.SttQcBanned)
        }
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        elevation = 0.dp,
        isCenterTitle = false,
        bottomBar = {
            FltFilledButton(
                onClick = { event(BannedIntent.OnClickConfirm) },
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // LangSet lookups happen at composition, so the label reflects whatever table
                // LangSet holds at that moment.
                Text(text = LangSet["common_cta_confirm"])
            }
        }
    ) { innerPadding ->
        when (uiState) {
            is BannedState.Loading -> LoadingScreen()
            is BannedState.Success -> {
                // uiState is a delegated property, which Kotlin cannot smart-cast, so each field
                // access repeats the explicit cast.
                BannedParticipate(
                    modifier = Modifier.padding(innerPadding),
                    restrictedHour = (uiState as BannedState.Success).restrictedHour,
                    lottieUrl = (uiState as BannedState.Success).lottieUrl
                )
            }
            is BannedState.Error -> NetworkErrorScreen {
                // Retry does not reload locally; it asks the view model to refresh, which is
                // expected to move state back through Loading.
                event(BannedIntent.OnClickRefresh)
            }
            else -> Unit
        }
    }
}

@Composable
fun BannedParticipate(
    modifier: Modifier = Modifier,
    restrictedHour: Int,
    lottieUrl: String
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // The animation is capped at 300dp on each side and kept square.
        FltLottieAnimation(
            modifier = Modifier
                .requiredSizeIn(
                    maxWidth = 300.dp,
                    maxHeight = 300.dp
                )
                .aspectRatio(1.0f),
            lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl)
        )

        Text(
            text = buildAnnotatedString {
                val highlightStyle = SpanStyle(
                    fontWeight = FontWeight.Bold,
                    color = TorberexTheme.colors.system.blue
                )

                // The template's %%1 and %%2 slots are filled with the character name and the
                // failure phrase before styling, so the span offsets must be measured against this
                // substituted text.
                append(
                    LangSet["ac_sttqc_goldenset_fail"].replaceLangSet(
                        LangSet["ac_sttqc_character_litto"],
                        LangSet["ac_sttqc_goldenset_fail_01"]
                    )
                )
                // getSpanRanges gets the same template and substitutions as the append above, so
                // its ranges line up with the appended string; only the range at index 1 gets the
                // bold blue style.
                getSpanRanges(
                    LangSet["ac_sttqc_goldenset_fail"],
                    mapOf(
                        "%%1" to LangSet["ac_sttqc_character_litto"],
                        "%%2" to LangSet["ac_sttqc_goldenset_fail_01"]
                    )
                ).forEachIndexed { index, pair ->
                    if (index == 1) { addStyleSafely(highlightStyle, pair.first, pair.second) }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 48.dp
                ),
            style = TorberexTheme.typos.bold.font24,
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgPrimary
        )

        Text(
            text = buildAnnotatedString {
                // The hour count is first put into the nested duration phrase, and that phrase
                // then fills the message. With the preview strings, 24 gives "24시간 동안", then "학습이
                // 24시간 동안 중단되었어요!".
                val arguments = arrayOf(
                    LangSet["ac_sttqc_user_halt_day"].replaceLangSet(restrictedHour.toString())
                )
                append(LangSet["ac_sttqc_user_halt_msg_01"].replaceLangSet(*arguments))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 10.dp
                ),
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgSecondary
        )

        Spacer(modifier = Modifier.weight(1f))

        // The footer reuses the same character-name string as the headline, so renaming it in the
        // table changes both.
        Text(
            text = LangSet["ac_sttqc_goldenset_fail_02"].replaceLangSet(LangSet["ac_sttqc_character_litto"]),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
fun BannedParticipateLoadedPreview() {
    // The preview fills LangSet with fixed Korean strings so the composable renders without
    // loading the app's language table. The <br/> tags stay as literal text unless replaceLangSet
    // handles them.
    LangSet.set(
        mapOf(
            "ac_sttqc_user_halt_msg_01" to "학습이 %%1 중단되었어요!",
            "ac_sttqc_user_halt_day" to "%%1시간 동안",
            "ac_sttqc_user_halt_msg_02" to "정확하지 않은 피드백은 %%1가 학습할 수 없어요",
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_user_halt_msg_03" to "%%1시간 후 다시 참여 하실 수 있어요.",
            "ac_speaking_character_spitto" to "스피토",
            "ac_sttqc_goldenset_fail_02" to "%%1의 학습이 중단된<br/>이유를 알아볼까요?",
            "ac_sttqc_goldenset_fail" to "%%1가 %%2을<br/> 학습했습니다!",
            "ac_sttqc_goldenset_fail_01" to "잘못된 피드백",
        )
    )
    TorberexTheme {
        BannedParticipate(
            restrictedHour = 24,
            lottieUrl = ""
        )
    }
}
