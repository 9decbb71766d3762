/*
 * Renders a result panel with a localized title, a divider, a looping loading animation while no
 * text has arrived, the result text aligned by direction, and a copy row once loading is done. The
 * caller drives every part through its flags, and the only state kept here is the remembered
 * Lottie composition and its progress.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon24
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.aiplus.screen.ui.CopySection
import com.torberex.presentation.common.langset.LangSet

import kotlin.collections.mapOf

@Composable
fun AiPlusResultSection(
    isRtl: Boolean,
    result: String,
    isLoading: Boolean,
    isResultLoadingDone: Boolean,
    onCopyClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The asset is picked from the system dark-mode setting, so a theme change loads the other
    // animation file.
    val imageName = if (isSystemInDarkTheme()) "aiplus_loading_dark.json" else "aiplus_loading.json"
    // The composition is null until the asset has loaded, which is why it is drawn only inside the
    // let below.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(imageName))
    // Progress loops forever while this stays composed and is computed even when the spinner is
    // hidden.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space16),
            text = LangSet["ai_main_result_ttl"],
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        FltDivider()
        // The spinner shows only while loading and before any text exists; for example,
        // isLoading=true with result="" shows it, but result="A" hides it even though isLoading is
        // still true.
        if (isLoading && result.isEmpty()) {
            composition?.let {
                LottieAnimation(
                    it,
                    progress,
                    modifier = Modifier
                        .padding(space16)
                        .width(icon24)
                        .height(icon24)
                )
            }
        }
        // The result text is always laid out, even when empty, so its padding still takes space.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(space16),
            text = result,
            style = TorberexTheme.typos.regular.font16
                .copy(textDirection = TextDirection.Content),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = if (isRtl) {
                TextAlign.End
            } else {
                TextAlign.Start
            }
        )
        // The copy row depends only on isResultLoadingDone, not on isLoading or on whether result
        // is empty.
        if (isResultLoadingDone) {
            CopySection(onCopyClick = onCopyClick)
        }
    }
}

@Preview
@Composable
fun AiPlusResultSectionPreview() {
    // The title key is put into the shared LangSet so the title lookup resolves in the preview.
    LangSet.set(mapOf("ai_main_result_ttl" to "\ubc88\uc5ed\uacb0\uacfc"))
    TorberexTheme {
        AiPlusResultSection(
            isRtl = false,
            result = "Sample result",
            isLoading = false,
            isResultLoadingDone = true
        )
    }
}
