/*
 * Holds three composable lambdas for the idle audio translation bottom bar: a mic icon, a
 * tip-limit label and a preview sample calling IdleAudioTranslationBottombar with fixed arguments.
 * Because they are vals of an object, each one is created once and reused. The label reads its
 * text from LangSet on each composition.
 */
package com.torberex.presentation.translate.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

object `ComposableSingletons$IdleAudioTranslationBottombarKt` {
    /**
     * A Color.Unspecified tint leaves the drawable's own colors in place instead of painting the
     * whole icon one color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_mic_filled_24dp),
            "record button", Modifier.size(32.dp), Color.Unspecified
        )
    }
    /**
     * The background modifier comes before padding, so the rounded overlay fill also covers the
     * 8dp by 4dp padding around the text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val text = LangSet.get("ai_tip_limit_no_more")
        val modifier = Modifier
        val textStyle = TorberexTheme.typos.regular.font12
        val color = TorberexTheme.colors.system.white
        Text(
            text,
            modifier.background(
                TorberexTheme.colors.overlay.thick,
                RoundedCornerShape(4.dp)
            )
                .padding(8.dp, 4.dp), color, style = textStyle
        )
    }

    // Sample content for previewing the idle bottom bar.
    internal val lambda_3: @Composable () -> Unit = {
        IdleAudioTranslationBottombar(
            Modifier.padding(16.dp),
            true,
            0,
            listOf("원문의 톤을 자동 적용"),
            true,
            false
        )
    }
}
