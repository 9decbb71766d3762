/*
 * Renders the localized "input_question" string as a label in the theme's tertiary on-background
 * color and regular 16 font.
 */
package com.torberex.presentation.store.inquiry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextDirection

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun InputQuestionLabel() {
    Text(
        text = LangSet.get("input_question"),
        color = TorberexTheme.colors.label.onBgTertiary,
        style = TorberexTheme.typos.regular.font16.copy(textDirection = TextDirection.Content)
    )
}
