/*
 * Renders the fourth guide's copy: four_guide_msg02 serves as the headline template, and
 * four_guide_msg01 is the keyword put into it and coloured blue. four_guide_msg03 follows as a
 * plain second line.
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
 * The start is found in msg02 before replacement, so the span fits only while the text ahead of
 * %%1 survives the substitution unchanged.
 */
internal val MaxPointGuideLambda4: @Composable (() -> Unit) =  {
    val boldFont = TorberexTheme.typos.bold.font16
    val blueHighlightIndex = LangSet["ac_speaking_four_guide_msg02"].indexOf("%%1")
    val blueHighlightString = buildAnnotatedString {
        append(
            LangSet["ac_speaking_four_guide_msg02"].replaceLangSet(
                LangSet["ac_speaking_four_guide_msg01"]
            )
        )
        // The span length comes from msg01, the inserted string, not from the template; with no
        // %%1 the start becomes -1.
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.blue),
            blueHighlightIndex,
            blueHighlightIndex + LangSet["ac_speaking_four_guide_msg01"].length
        )
    }
    Text(
        text = blueHighlightString,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = boldFont,
    )

    Text(
        text = LangSet["ac_speaking_four_guide_msg03"],
        modifier = Modifier.padding(top = 10.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.regular.font14,
    )
}
