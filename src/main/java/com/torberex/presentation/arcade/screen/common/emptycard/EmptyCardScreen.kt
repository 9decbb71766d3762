/*
 * Shows the arcade screen used when no card is available: a scaffold with a back icon and a bottom
 * back button, wrapping a centred, scrollable preparing message. EmptyCardScreen reads lottieUrl
 * from the view model's state and hands it, with the settings callback, to NotPrepared, which lays
 * out the animation, texts, settings button and highlighted help line. The preview fills LangSet
 * with sample strings before drawing, so the lookups have text to show.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * 카드가 없을 때 보여주는 화면
 */
@Composable
internal fun EmptyCardScreen(
    viewModel: EmptyCardViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToSetting: () -> Unit,
) {
    // The state is collected with lifecycle awareness, so a new lottieUrl recomposes the animation
    // only while the screen is at least started.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        elevation = 0.dp,
        isCenterTitle = false,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                // The back icon and the bottom button both call onNavPopback, so either one leaves
                // the screen.
                navigationIcon()
            }
        },
        bottomBar = {
            FltFilledButton(
                onClick = onNavPopback,
                size = ButtonSize.L,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin,
                    contentColor = TorberexTheme.colors.label.onBgPrimary
                )
            ) {
                popbackButtonContent()
            }
        }
    ) { paddingValues ->
        NotPrepared(
            modifier = Modifier
                .padding(paddingValues),
            lottieUrl = uiState.lottieUrl,
            onNavigateToSetting = onNavigateToSetting
        )
    }
}

/**
 * 준비중일 때 보여줄 컨텐츠
 */
@Composable
fun NotPrepared(
    modifier: Modifier = Modifier,
    lottieUrl: String,
    onNavigateToSetting: () -> Unit = {},
) {
    // The column scrolls, so on short screens the content can still be reached instead of being
    // clipped.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the last one share the leftover height equally, which keeps the block
        // vertically centred when it fits the screen.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
        )
        // The size is capped at 300 dp on each side and held square by the 1:1 aspect ratio, so on
        // narrow screens the animation shrinks to the available width.
        FltLottieAnimation(
            lottieCompositionSpec = LottieCompositionSpec.Url(lottieUrl),
            modifier = Modifier
                .requiredSizeIn(maxWidth = 300.dp, maxHeight = 300.dp)
                .aspectRatio(1f),
        )
        // fillMaxWidth runs first, so size only fixes the height here, giving a 48 dp vertical
        // gap; the later spacers work the same way.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(48.dp)
        )
        Text(
            text = LangSet["ac_sttqc_preparing"],
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(10.dp))
        Text(
            text = LangSet["ac_sttqc_push_alarm"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(40.dp))
        FltFilledButton(
            onClick = { onNavigateToSetting() },
            size = ButtonSize.M,
            modifier = Modifier.wrapContentSize()
        ) {
            settingButtonContent()
        }
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(16.dp))
        // The blue span starts at the position of "%%1" in the raw template and is as long as the
        // inserted keyword. For example, "Turn on %%1 now" with "alerts" gives a span from 8 to
        // 14, covering "alerts" in the built message.
        val helpMessage = buildAnnotatedString {
            val message = LangSet["ac_sttqc_newmission_msg"].replaceLangSet(
                LangSet["ac_sttqc_newmission_push"]
            )
            // The index is taken from the template before replacement, and indexOf gives -1 when
            // "%%1" is absent; that range goes straight to addStyleSafely.
            val keywordIdx = LangSet["ac_sttqc_newmission_msg"].indexOf("%%1")
            append(message)
            addStyleSafely(
                SpanStyle(
                    color = TorberexTheme.colors.system.blue
                ), keywordIdx, keywordIdx + LangSet["ac_sttqc_newmission_push"].length
            )
        }
        Text(
            text = helpMessage,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .weight(1f))
    }
}

/**
 * This preview only renders in the IDE, through the ThemePreview annotation.
 */
@ThemePreview
@Composable
fun NotPreparedPreview() {
    // LangSet is filled before the theme content is drawn, so the text lookups inside the preview
    // find entries.
    LangSet.set(
        mapOf(
            "ac_sttqc_intro_help" to "도와주기 🎧",
            "ac_sttqc_preparing" to "새로운 미션을 준비 중이에요",
            "ac_sttqc_alarm_btn" to "알림 받기",
            "ac_sttqc_push_alarm" to "푸시 알림을 켜면 새로운 미션을<br/>더 빠르게 참여할 수 있어요!"
        )
    )
    // The preview content is wrapped in TorberexTheme so that the TorberexTheme colors and typos
    // it reads resolve.
    TorberexTheme {
        previewContent()
    }
}
