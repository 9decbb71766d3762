/*
 * Renders the first guide's headline and second line with the inserted phrase coloured: blue in
 * the bold headline and red in the regular one. Each span starts where %%1 sits in the raw
 * template and ends after the inserted string's length.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * The index comes from the template before replacement, so the span fits only if replaceLangSet
 * leaves the text ahead of %%1 unchanged; without %%1 it is -1.
 */
internal val MaxPointGuideLambda1: @Composable (() -> Unit) =  {
    val boldStyle = TorberexTheme.typos.bold.font16
    val highlightIndex = LangSet["ac_speaking_first_guide_msg01"].indexOf("%%1")
    val annotatedString = buildAnnotatedString {
        append(LangSet["ac_speaking_first_guide_msg01"].replaceLangSet(
            LangSet["ac_speaking_first_guide_kw"])
        )
        // Example: template "Tap %%1 to start" gives 4; keyword "Mic" gives end 7, the bounds of
        // "Mic" in "Tap Mic to start".
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.blue),
            highlightIndex,
            highlightIndex + LangSet["ac_speaking_first_guide_kw"].length,
        )
    }
    Text(
        text = annotatedString,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = boldStyle,
    )

    val textStyle = TorberexTheme.typos.regular.font14
    val redHighlightIndex = LangSet["ac_speaking_first_guide_msg03"].indexOf("%%1")
    val redAnnotatedString = buildAnnotatedString {
        append(LangSet["ac_speaking_first_guide_msg03"].replaceLangSet(
            LangSet["ac_speaking_first_guide_msg02"]
        ))
        // Red span over msg02 inside msg03, found the same way as the blue one.
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.red),
            redHighlightIndex,
            redHighlightIndex + LangSet["ac_speaking_first_guide_msg02"].length
        )
    }
    Text(
        text = redAnnotatedString,
        modifier = Modifier.padding(top = 10.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}
