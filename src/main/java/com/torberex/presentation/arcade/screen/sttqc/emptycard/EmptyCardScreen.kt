/*
 * Shows a placeholder screen for when no new mission is ready: a looping Lottie animation,
 * localized texts and buttons for going back or opening notification settings. EmptyCardScreen
 * finds its hosting EmptyCardFragment from the current view and reads the Lottie URL from the view
 * model's state. It passes that URL and a navigation callback into NotPrepared, which holds no
 * state beyond its remembered composition and scroll position. The back icon and the bottom button
 * both call navPopBack on the fragment. The preview fills LangSet before rendering so the text
 * lookups in NotPrepared resolve.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun EmptyCardScreen(
    model: EmptyCardViewModel = hiltViewModel()
) {
    val view = LocalView.current
    // findFragment walks up from the Compose host view to the owning fragment and throws if none
    // is found, so this screen must be hosted inside an EmptyCardFragment.
    val fragment = view.findFragment<EmptyCardFragment>()

    // Collection pauses while the lifecycle is below STARTED, and each new state emission
    // recomposes the screen with its current lottieUrl.
    val uiState by model.state.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            TorberexTopAppBar(
                navigationIcon = {
                    IconButton(onClick = {
                        fragment.navPopBack()
                    }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_quiz_back),
                            contentDescription = "back",
                            tint = TorberexTheme.colors.label.onBgPineapple,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                },
            )
        },
        bottomBar = {
            FltFilledButton(
                onClick = {
                    fragment.navPopBack()
                },
                buttonSize = ButtonSize.L,
                btnColors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin,
                    textColor = TorberexTheme.colors.label.onBgPrimary,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) { Text(text = LangSet["ac_sttqc_alarm_btn"]) }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase
    ) { paddingValues ->
        NotPrepared(
            modifier = Modifier.padding(paddingValues),
            lottieUrl = uiState.lottieUrl,
            onNavigateToSetting = {
                fragment.deepLink(DeepLink.NotificationSetting) {
                    // As a NavOptions popUpTo with inclusive false, entries above
                    // ParticipateHomeFragment are removed while that destination itself stays on
                    // the back stack.
                    popUpTo(R.id.ParticipateHomeFragment) {
                        inclusive = false
                    }
                }
            },
        )
    }
}

@Composable
fun NotPrepared(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    onNavigateToSetting: () -> Unit = {},
) {
    // The composition loads asynchronously from the URL and is null until it arrives, so the
    // animation area starts empty. The spec is rebuilt from lottieUrl on each recomposition, so a
    // new URL in the state starts a new load.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.Url(lottieUrl),
    )
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        // requiredSizeIn caps both sides at 300dp regardless of the parent, and aspectRatio(1f)
        // keeps the animation square. For example, with 328dp of width available it draws at
        // 300×300.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .requiredSizeIn(maxHeight = 300.dp, maxWidth = 300.dp)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever,
        )
        Spacer(modifier = Modifier.fillMaxWidth().size(48.dp))
        Text(
            text = LangSet["ac_sttqc_preparing"],
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        Spacer(modifier = Modifier.fillMaxWidth().size(10.dp))
        Text(
            text = LangSet["ac_sttqc_push_alarm"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier.fillMaxWidth().size(40.dp))
        // wrapContentSize keeps this button at its own measured width instead of stretching across
        // the column.
        FltFilledButton(
            onClick = {
               onNavigateToSetting()
            },
            buttonSize = ButtonSize.M,
            modifier = Modifier.wrapContentSize(),
        ) { Text(text = LangSet["ac_sttqc_intro_help"]) }
        Spacer(modifier = Modifier.fillMaxWidth().size(16.dp))
        Text(
            buildAnnotatedString {
                // The message template holds a "%%1" slot that is filled with pushText, and the
                // inserted words are then coloured blue.
                val pushText = LangSet["ac_sttqc_newmission_push"]
                val msg = LangSet["ac_sttqc_newmission_msg"].replaceLangSet(pushText)
                // The index is taken from the raw template, not from msg. It matches msg only
                // while the text before the first "%%1" is unchanged by the replacement. For
                // example, with the template "Turn on %%1 now" and pushText "push", msg is "Turn
                // on push now", argStartIdx is 8 and the styled range is 8 until 12. If the
                // template has no "%%1", indexOf returns -1 and that value is passed straight into
                // addStyleSafely.
                val argStartIdx = LangSet["ac_sttqc_newmission_msg"].indexOf("%%1")
                append(msg)
                addStyleSafely(
                    spanStyle = SpanStyle(
                        color = TorberexTheme.colors.system.blue
                    ),
                    start = argStartIdx,
                    end = argStartIdx + pushText.length
                )
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
    }
}

@Preview
@Composable
fun NotPreparedPreview() {
    // Only these four keys are seeded, so the two newmission lookups in NotPrepared get whatever
    // LangSet returns for keys it does not hold.
    LangSet.set(
        mapOf(
            "ac_sttqc_intro_help" to "도와주기 🎧",
            "ac_sttqc_preparing" to "새로운 미션을 준비 중이에요",
            "ac_sttqc_alarm_btn" to "알림 받기",
            "ac_sttqc_push_alarm" to "푸시 알림을 켜면 새로운 미션을<br/>더 빠르게 참여할 수 있어요!",
        )
    )
    TorberexTheme {
        // onNavigateToSetting is left at its default no-op lambda, so the help button in the
        // preview does nothing.
        NotPrepared(lottieUrl = "")
    }

}
