/*
 * Shows the waiting screen for a random gift after the speaking goal is reached: an animation, the
 * most points that can be expected, and a button that asks for the gift. PresentWaitingScreen
 * reads state from PresentWaitingViewModel, sends the button tap as an intent, and handles
 * one-shot effects. Two effects navigate to the result or received destination with five values,
 * and a third opens the expired-gift dialog. PresentWaitingLoaded draws the content from plain
 * values and a callback. Its dialog, when confirmed, both clears the flag and pops back.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.speaking.presentresult.component.PresentSummaryItem
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.getNoonInSeoul
import com.torberex.presentation.common.util.convertTimeToTargetZone
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

import java.util.TimeZone

/**
 * Both navigation callbacks take the animation URL and then totalPoint, expectedPoint, bonusExp
 * and bonusPoint in that order. Since the four Int parameters share a type, a swapped argument
 * would still compile.
 */
@Composable
internal fun PresentWaitingScreen(
    viewModel: PresentWaitingViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToPresentResult: (String, Int, Int, Int, Int) -> Unit,
    onNavigateToPresentReceived: (String, Int, Int, Int, Int) -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState may lag while the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // The dialog flag lives here rather than in uiState. rememberSaveable keeps it through
    // configuration changes, so an open dialog stays open after rotation.
    var isPresentExpiredDialogVisible by rememberSaveable { mutableStateOf(false) }

    // The key true never changes, so the enter event is logged once per entry into composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        EventLogger.log("enter_arcade_speaking_finish")
    }

    // Each effect emitted by viewModel is matched against the three cases below.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) {
        when (it) {
            is PresentWaitingEffect.NavigateToPresentResult -> {
                // Arguments are passed positionally in the callback's declared order; keep this
                // order in step with the navigation graph.
                onNavigateToPresentResult(
                    it.lottieUrl,
                    it.totalPoint,
                    it.expectedPoint,
                    it.bonusExp,
                    it.bonusPoint
                )
            }

            // Only the flag is set here. PresentWaitingLoaded draws the dialog when it sees the
            // flag.
            PresentWaitingEffect.ShowPresentWaitingExpiredDialog -> {
                isPresentExpiredDialogVisible = true
            }

            is PresentWaitingEffect.NavigateToPresentReceived -> {
                // Same argument order as the result branch, so both destinations receive the
                // values identically.
                onNavigateToPresentReceived(
                    it.lottieUrl,
                    it.totalPoint,
                    it.expectedPoint,
                    it.bonusExp,
                    it.bonusPoint
                )
            }
        }
    }

    // The scaffold supplies the back icon, title, a fixed bottom button and the content slot. The
    // content receives the scaffold's padding so it is not drawn under the bars.
    FltScaffold(
        navigationIcon = {
            IconButton(
                onClick = onNavPopback
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        title = LangSet.get("ac_speaking_main_ttl"),
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        bottomBar = {
            FltFilledButton(
                onClick = {
                    viewModel.dispatch(PresentWaitingIntent.OnClickGetPresent)
                },
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                content = {
                    Text(text = LangSet.get("ac_speaking_random_gift_btn"))
                }
            )
        },
        content = {
            PresentWaitingLoaded(
                modifier = Modifier.padding(it),
                lottieUrl = uiState.lottieUrl,
                expectedPoint = uiState.expectedPoint,
                isPresentExpiredDialogVisible = isPresentExpiredDialogVisible,
                onDismissDialog = {
                    isPresentExpiredDialogVisible = false
                    onNavPopback()
                }
            )
        }
    )
}

/**
 * Stateless, so the layout can be previewed without a view model. The dialog's visibility and its
 * dismiss action both come from the caller.
 */
@Composable
fun PresentWaitingLoaded(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    expectedPoint: Int,
    isPresentExpiredDialogVisible: Boolean,
    onDismissDialog: () -> Unit
) {
    // The outer Box lets the tooltip and the dialog sit over the scrolling column instead of
    // inside it.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // verticalScroll lets the column grow taller than the screen on small devices or with
        // large fonts.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 32 dp gap above the animation.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(32.dp))
            // requiredSizeIn caps the animation at 300 by 300 dp whatever the parent offers, and
            // aspectRatio keeps it square. The composition is loaded from lottieUrl through
            // LottieCompositionSpec.Url.
            FltLottieAnimation(
                modifier = Modifier
                    .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                    .aspectRatio(1f),
                lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl)
            )
            // Localized heading in bold 24, centred so wrapped lines stay balanced.
            Text(
                text = LangSet.get("ac_speaking_daygoal_ach"),
                modifier = Modifier.padding(vertical = 24.dp),
                color = TorberexTheme.colors.label.onBgPrimary,
                textAlign = TextAlign.Center,
                style = TorberexTheme.typos.bold.font24
            )
            // The summary card is at most 360 dp wide. Padding comes after border in the chain, so
            // the 20 dp sits inside the 1 dp rounded outline.
            PresentSummaryItem(
                modifier = Modifier
                    .widthIn(max = 360.dp)
                    .border(
                        width = 1.dp,
                        color = TorberexTheme.colors.separator,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(20.dp),
                labelContent = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_expected_speaking_gift),
                        contentDescription = null
                    )
                },
                content = {
                    Text(
                        text = buildAnnotatedString {
                            // The localized "max" label is followed by a space so it does not run
                            // into the bold number.
                            append("${LangSet.get("max")} ")
                            // Only the number is bold; the label keeps the regular 16 style set on
                            // the Text.
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // toPointNoSpace formats expectedPoint. With the preview's value
                                // of 100, the line reads the max label, a space, then that
                                // formatted 100 in bold.
                                append(expectedPoint.toPointNoSpace())
                            }
                        },
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.regular.font16
                    )
                }
            )
            // The 100 dp trailing space lets the card scroll clear of the tooltip, which is pinned
            // to the bottom of the Box.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .size(100.dp))
        }
        // Pinned bottom centre with its arrow at the bottom, pointing toward the bottom-bar
        // button. The colours are inverted: the label colour fills the bubble and the background
        // colour is used for the text.
        TooltipPopup(
            modifier = Modifier.align(Alignment.BottomCenter),
            arrowAlignment = TooltipAlignment.BOTTOM,
            color = TorberexTheme.colors.label.onBgPrimary,
            content = {
                Text(
                    text = LangSet.get("ac_speaking_point_waiting"),
                    color = TorberexTheme.colors.background.defaultBase
                )
            }
        )
        // isCancelable is false, so only the confirm button closes the dialog. That button calls
        // onDismissDialog, which on the real screen also pops back.
        if (isPresentExpiredDialogVisible) {
            // The reset time is converted from getNoonInSeoul() into the device's zone. Hour 0 is
            // printed as 24, so hour 0 and minute 30 gives "24:30", while hour 9 and minute 5
            // gives "09:05". The result fills the placeholder in the message.
            FltComposeDialog(
                title = LangSet.get("ac_speaking_randgift_over_ttl"),
                message = convertTimeToTargetZone(getNoonInSeoul(), TimeZone.getDefault().toZoneId())
                    .run {
                        // midnight is shown as 24:00
                        LangSet.get("ac_speaking_randgift_over_stt_02").replaceLangSet(
                            String.format("%02d:%02d", hour.takeIf { it != 0 } ?: 24, minute)
                        )
                    },
                confirmText = LangSet.get("ok"),
                isCancelable = false,
                onClickConfirmed = onDismissDialog
            )
        }
    }
}

/**
 * Preview that renders the loaded layout with its dialog open, without a view model or network
 * state.
 */
@ThemePreview
@Composable
fun PresentWaitingLoadedPreview() {
    // LangSet.get reads from this map, so every key the layout asks for must be set here before
    // composing.
    LangSet.set(
        mapOf(
            "ac_speaking_random_gift_btn" to "\uc120\ubb3c \ubc1b\uae30",
            "ac_speaking_daygoal_ach" to "\uc624\ub298 \ud558\ub8e8 \ubaa9\ud45c\ub97c \ub2ec\uc131\ud588\uc5b4\uc694!",
            "ac_speaking_point_waiting" to "\uc801\ub9bd \uc608\uc815",
            "ac_imgcol_max_point" to "\ucd5c\ub300 %%1P",
            "ac_speaking_random_gift_msg_01" to "\ub79c\ub364 \uc120\ubb3c\uc774 \ub3c4\ucc29\ud588\uc5b4\uc694! \ud83c\udf81",
            "ac_speaking_random_gift_msg_02" to "\uc544\ub798 \uc120\ubb3c \ubc1b\uae30\ub97c \ub20c\ub7ec\uc11c \ud655\uc778\ud574\ubcf4\uc138\uc694",
            "max" to "\ucd5c\ub300",
            "ac_speaking_randgift_over_ttl" to "\ub79c\ub364 \uc120\ubb3c\uc744 \ub354 \uc774\uc0c1 \ubc1b\uc744 \uc218 \uc5c6\uc5b4\uc694!",
            "ac_speaking_randgift_over_stt_02" to "\ub79c\ub364 \uc120\ubb3c\uc740 \ub9e4\uc77c %%1\uc5d0 \ucd08\uae30\ud654\ub429\ub2c8\ub2e4. <br/> \ub0b4\uc77c \ub2e4\uc2dc \ucc38\uc5ec\ud574\uc8fc\uc138\uc694!",
            "ok" to "\ud655\uc778"
        )
    )
    // TorberexTheme must wrap the content because PresentWaitingLoaded reads TorberexTheme colours
    // and typography.
    TorberexTheme {
        // The dialog is forced visible with expectedPoint 100. The empty trailing lambda fills
        // onDismissDialog, so confirming does nothing in the preview.
        PresentWaitingLoaded(lottieUrl = "", expectedPoint = 100, isPresentExpiredDialogVisible = true) {

        }
    }
}
