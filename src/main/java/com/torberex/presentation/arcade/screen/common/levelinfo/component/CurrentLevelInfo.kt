/*
 * Renders a centered banner showing the player's current level, with the level text in bold. The
 * LangSet template is filled with currentLevel and styled as an AnnotatedString before a themed
 * Text draws it.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

@Composable
fun CurrentLevelInfo(
    modifier: Modifier = Modifier,
    currentLevel: String
) {
    val message = AnnotatedString.Builder()
        .apply {
            append(LangSet["ac_sttqc_level_info"].replaceLangSet(currentLevel))
            // The bold span covers characters 0 until currentLevel.length of the final message, so
            // it marks the level only when the filled template begins with it; for "Lv.2" that is
            // range 0 to 4.
            addStyleSafely(
                start = 0,
                end = currentLevel.length,
                style = SpanStyle(fontWeight = FontWeight.Bold)
            )
        }
        .toAnnotatedString()

    // The first 18dp vertical padding sits outside the rounded blue background as spacing, while
    // the last 12dp padding sits inside it around the text.
    Text(
        text = message,
        style = TorberexTheme.typos.regular.font14,
        modifier = modifier
            .padding(vertical = 18.dp)
            .background(
                color = TorberexTheme.colors.overlay.thinBlue,
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        color = TorberexTheme.colors.label.onBgPrimary
    )
}

@ThemePreview
@Composable
fun CurrentLevelInfoPreview() {
    // Registers the template key so the lookup in CurrentLevelInfo finds a string when the preview
    // renders.
    LangSet.set(
        mapOf(
            "ac_sttqc_level_info" to "%%1 의 뉴런과 경험치 정보입니다."
        )
    )
    TorberexTheme {
        CurrentLevelInfo(
            modifier = Modifier.padding(16.dp),
            currentLevel = "Lv.2"
        )
    }
}
