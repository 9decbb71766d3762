/*
 * Shows the screen for a submission time limit that has run out. ExpiredCardScreen collects
 * lottieUrl from ExpiredCardViewModel's state and passes it to Expired, which loads that
 * animation, loops it and shows two localized messages under it. The close icon in the top bar and
 * the bottom button both pop the back stack through the hosting ExpiredCardFragment. Every visible
 * text is looked up in LangSet by key, so those keys must be filled before composition, as the
 * preview does.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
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
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun ExpiredCardScreen(
    model: ExpiredCardViewModel = hiltViewModel(),
) {
    // findFragment walks up from the hosting view to the fragment that owns it and throws if that
    // fragment is not an ExpiredCardFragment, so this composable can only run inside that
    // fragment.
    val navigator = LocalView.current.findFragment<ExpiredCardFragment>()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new lottieUrl recomposes Expired with it.
    val uiState by model.state.collectAsStateWithLifecycle()

    // The Scaffold passes its content the padding that keeps it clear of the top bar and the
    // bottom button.
    Scaffold(
        topBar = {
            TorberexTopAppBar(
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.navPopBack() },
                        content = ExpiredCardCloseIcon
                    )
                }
            )
        },
        bottomBar = {
            FltFilledButton(
                onClick = {
                    navigator.navPopBack()
                },
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                Text(LangSet.get("ac_sttqc_timeout_next_btn"))
            }
        },
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
    ) {
        // `it` is the Scaffold's inner padding, applied before Expired's own fill and horizontal
        // padding.
        Expired(
            modifier = Modifier.padding(it),
            lottieUrl = uiState.lottieUrl

        )
    }
}


@Composable
fun Expired(
    modifier: Modifier = Modifier,
    lottieUrl: String,
) {
    // The composition is remembered per spec, so a different URL starts a new load, and until it
    // finishes composition is null and LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        // requiredSizeIn caps the animation at 300dp on each side and aspectRatio keeps it square.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever,
        )
        // The headline uses the primary label color, and the next line uses the secondary color
        // and a smaller font.
        Text(
            text = LangSet.get("ac_sttqc_timeout_msg_01"),
            modifier = Modifier.padding(top = 48.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        Text(
            text = LangSet.get("ac_sttqc_timeout_msg_02"),
            modifier = Modifier.padding(top = 10.dp, bottom = 24.dp),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f))
    }
}

/**
 * Renders Expired directly with sample LangSet entries, so it needs neither the view model nor the
 * fragment that ExpiredCardScreen depends on.
 */
@Preview
@Composable
fun ExpiredPreview() {
    LangSet.set(
        mapOf(
            "ac_sttqc_timeout_next_btn" to "계속하기",
            "ac_sttqc_timeout_msg_01" to "제출 가능한 시간이 초과되었어요.",
            "ac_sttqc_timeout_msg_02" to "확인을 누르면 홈 화면으로 이동해요.",
        )
    )
    TorberexTheme {
        Expired(
            lottieUrl = ""
        )
    }
}
