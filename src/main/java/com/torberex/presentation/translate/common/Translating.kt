/*
 * Draws a rounded navy bar shown while translation is in progress, with a loading animation, a
 * localized progress message and a stop icon. The whole bar is one tap target that calls
 * onUiAction, and the preview fills LangSet with the text key before rendering.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltLottieAnimation
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable

/**
 * Only the row handles taps, so a tap on the icon or anywhere else calls onUiAction; the default
 * does nothing.
 */
@Composable
fun Translating(
    modifier: Modifier = Modifier,
    onUiAction: () -> Unit = {},
) {
    // Clip comes before background so the fill follows the 999dp corners, which fully round the
    // 40dp-high ends. Height 40 minus 10dp top and bottom padding leaves 20dp for content,
    // matching the icon size.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .background(color = TorberexTheme.colors.system.navy)
            .noRippleClickable {
                onUiAction()
            }
            .height(40.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {

        // requiredSizeIn keeps the animation at least 24dp wide even under tighter row
        // constraints.
        FltLottieAnimation(
            lottieCompositionSpec = LottieCompositionSpec.Asset("loading_ai.json"),
            modifier = Modifier
                .requiredSizeIn(minWidth = 24.dp)
                .padding(end = 16.dp),
        )

        // The message is looked up in LangSet by key on each composition.
        Text(
            text = LangSet["ai_progress_txt_01"],
            modifier = Modifier.padding(end = 16.dp),
            color = TorberexTheme.colors.system.white,
            style = TorberexTheme.typos.regular.font14
        )

        // Color.Unspecified keeps the drawable's own colors instead of tinting it.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_stop_circle),
            contentDescription = "translate stop icon",
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
    }
}

@ThemePreview
@Composable
private fun TranslatingPreview() {
    // The key is set before composing, since Translating reads it during composition.
    LangSet.set(
        mapOf(
            "ai_progress_txt_01" to "AI 번역중"
        )
    )

    TorberexTheme(darkTheme = false) {
        Translating()
    }
}
