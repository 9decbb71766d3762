/*
 * Shows a translation result as a column with the translated text in large primary-label type and
 * an optional romanized line below it. The composable holds no state, so the caller must flip
 * isRomanizeClicked in onClickTrRomanize to expand or collapse that line.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.grey60
import com.torberex.presentation.common_compose.ext.noRippleClickable

@Composable
fun TextTranslateResultSection(
    modifier: Modifier = Modifier,
    translation: String,
    translateResultRomanize: String,
    isRomanizeClicked: Boolean,
    isKeyboardVisible: Boolean,
    onClickTrRomanize: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = translation,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font18
        )

        // Both conditions must hold. An empty romanization or a visible keyboard drops the line
        // and its 16 dp top gap entirely.
        if (translateResultRomanize.isNotEmpty() && !isKeyboardVisible) {
            // Tapping calls onClickTrRomanize with no ripple. When collapsed the text stops at 2
            // lines with an ellipsis, and when clicked the limit is Int.MAX_VALUE.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .noRippleClickable { onClickTrRomanize() },
                text = translateResultRomanize,
                color = grey60,
                style = TorberexTheme.typos.regular.font14,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isRomanizeClicked) Int.MAX_VALUE else 2
            )
        }
    }
}

@ThemePreview
@Composable
private fun TextTranslateResultSectionPreview() {
    TorberexTheme {
        // The preview uses the expanded state with the keyboard hidden, so the romanized line
        // renders.
        TextTranslateResultSection(
            translation = "테스트",
            translateResultRomanize = "테스트 로마나이즈",
            isRomanizeClicked = true,
            isKeyboardVisible = false,
            onClickTrRomanize = {}
        )
    }
}
