/*
 * Holds two composable lambdas: lambda_1 draws one centred bold line with a fixed point amount set
 * inside a localized sentence and shown in bold blue, and lambda_2 shows AcquiredPoint with 16dp
 * padding, a localized message and lambda_1 as its content.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

object `ComposableSingletons$AcquiredPointKt` {

    internal val lambda_1: @Composable () -> Unit = {
        val pt = 380.toPointNoSpace()
        Text(
            text = buildAnnotatedString {
                // The placeholder is replaced with the formatted point text, and the whole
                // translated sentence is appended before any style is added.
                val translated = LangSet["ac_sttqc_mission_history_pt_02"].replaceLangSet(pt)
                // The point value is highlighted where the %%1 placeholder stood
                val start = LangSet["ac_sttqc_mission_history_pt_02"].indexOf("%%1")
                append(translated)
                addStyleSafely(
                    SpanStyle(
                        color = TorberexTheme.colors.system.blue,
                        fontWeight = FontWeight.Bold
                    ),
                    start,
                    start + pt.length
                )
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font16
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        AcquiredPoint(
            Modifier
                .padding(16.dp),
            LangSet["ac_sttqc_mission_history_msg"],
            lambda_1
        )
    }
}
