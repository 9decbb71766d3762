/*
 * Shows a restriction notice while the user is barred for a number of hours, inside a
 * BannedFragment found through the hosting view. BannedScreen reads restrictedHour and lottieUrl
 * from the view model's state and passes them to BannedParticipate, which plays a looping
 * animation above three LangSet messages. The close icon and the bottom button both pop the
 * fragment back. A lifecycle observer logs entry, and when the screen leaves composition it
 * publishes Event.Arcade.SttQcBanned on the event bus.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.Apricot300
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun BannedScreen(model: BannedViewModel = hiltViewModel()) {
    // Needs the composition to be hosted inside a BannedFragment's view, because findFragment
    // throws when no such fragment owns the view.
    val fragment = LocalView.current.findFragment<BannedFragment>()
    // Collection stops while the lifecycle is below STARTED, so uiState keeps its last value until
    // the screen is visible again.
    val uiState by model.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The Unit key runs the effect once each time BannedScreen enters composition, and runs
    // onDispose once when it leaves.
    DisposableEffect(Unit) {
        // A newly added observer is sent the events up to the owner's current state, so ON_CREATE
        // still arrives when the owner was already created. The entry event is therefore logged
        // once per time the effect starts.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    EventLogger.log(eventName = "enter_arcade_listening_halt")
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed before the event is published, so the logger cannot fire after
        // disposal. The fragment's context is read at this moment, when the screen is leaving
        // composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            val context = fragment.requireContext()
            EventBusEntryPoint.resolve(context).eventBus.publishEvent(event = Event.Arcade.SttQcBanned)
        }
    }

    Scaffold(
        topBar = {
            TorberexTopAppBar(
                elevation = 0.dp,
                navigationIcon = {
                    IconButton(onClick = fragment::navPopBack) {
                        TorberexIcon(
                            painter = painterResource(id = R.drawable.visual_arcade_btn_close_56),
                            tint = Apricot300,
                            contentDescription = "",
                            modifier = Modifier.size(56.dp)
                        )
                    }
                }
            )
        },
        bottomBar = {
            FltFilledButton(
                onClick = fragment::navPopBack,
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(
                    text = LangSet["ac_sttqc_user_halt_1"],
                    style = TorberexTheme.typos.bold.font16
                )
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) { paddingValues ->
        BannedParticipate(
            modifier = Modifier.padding(paddingValues),
            restrictedHour = uiState.restrictedHour,
            lottieUrl = uiState.lottieUrl
        )
    }
}

@Composable
fun BannedParticipate(
    modifier: Modifier = Modifier,
    restrictedHour: Int,
    lottieUrl: String
) {
    // The composition stays null while the URL is loading, and LottieAnimation draws nothing until
    // it arrives.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Url(lottieUrl)
    )
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The animation is a square of at most 300dp on a side, and it loops until it leaves
        // composition.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp).aspectRatio(1f),
            iterations = LottieConstants.IterateForever
        )
        // Highlights the restriction period where it is placed into the halt message
        val textHalt = buildAnnotatedString {
            // Fills the day template with the hour count. With the preview strings and 24 hours
            // this gives a 7-character phrase.
            val day = LangSet["ac_sttqc_user_halt_day"].replaceLangSet(restrictedHour.toString())
            // Puts that phrase into the halt template's %%1 slot.
            val message = LangSet["ac_sttqc_user_halt_msg_01"].replaceLangSet(*arrayOf(day))
            // Finds where the highlight starts, using the raw template. This offset is right for
            // the message only because the text before %%1 is unchanged by the substitution. In
            // the preview, %%1 sits at index 4.
            val start = LangSet["ac_sttqc_user_halt_msg_01"].indexOf("%%1")
            // This is the length of the highlighted phrase, not an end index. The span runs from
            // start to start + end, which is 4 to 11 in the preview.
            val end = day.length
            append(message)
            // Colors only the hour phrase blue inside the message, which is otherwise drawn in the
            // Text's own color below.
            addStyleSafely(
                style = SpanStyle(color = TorberexTheme.colors.system.blue),
                start = start,
                end = start + end
            )
        }
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp),
            text = textHalt,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        // Fills the second message's %%1 with the string stored under ac_sttqc_character_litto.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            text = LangSet["ac_sttqc_user_halt_msg_02"].replaceLangSet(
                LangSet["ac_sttqc_character_litto"]
            ),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier.weight(1f))
        // Repeats the same hour count in the closing line, without highlighting.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = LangSet["ac_sttqc_user_halt_msg_03"].replaceLangSet(restrictedHour.toString()),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@Preview
@Composable
fun BannedParticipateLoadedPreview() {
    // Replaces the LangSet table with entries for every key BannedParticipate reads, so the
    // preview renders real text and a real highlight span.
    LangSet.set(map = mapOf(
        "ac_sttqc_user_halt_msg_01" to "학습이 %%1 중단되었어요!",
        "ac_sttqc_user_halt_day" to "%%1시간 동안",
        "ac_sttqc_user_halt_msg_02" to "정확하지 않은 피드백은 %%1가 학습할 수 없어요",
        "ac_sttqc_character_litto" to "리토",
        "ac_sttqc_user_halt_msg_03" to "%%1시간 후 다시 참여 하실 수 있어요."
    ))
    TorberexTheme(darkTheme = false) {
        // Twenty-four hours makes a two-digit number, which shows the highlight covering more than
        // one digit.
        BannedParticipate(
            modifier = Modifier,
            restrictedHour = 24,
            lottieUrl = "https://cdn.example/media/animation.json"
        )
    }
}
