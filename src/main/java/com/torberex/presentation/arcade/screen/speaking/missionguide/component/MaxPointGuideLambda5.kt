/*
 * Renders the fifth guide's two lines, each with an inserted phrase coloured. fif_guide_msg01 is
 * put into msg02 and tinted blue in the bold headline, and msg04 is put into msg03 and tinted red
 * in the regular line below. Spans start at the template's %%1 position and run for the inserted
 * string's length.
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
 * The index is taken before replacement, so a template lacking %%1 gives -1, and any change
 * replaceLangSet makes ahead of %%1 would misplace the span.
 */
internal val MaxPointGuideLambda5: @Composable (() -> Unit) =  {
    val boldFont = TorberexTheme.typos.bold.font16
    val blueHighlightIndex = LangSet["ac_speaking_fif_guide_msg02"].indexOf("%%1")
    val blueHighlightString = buildAnnotatedString {
        append(
            LangSet["ac_speaking_fif_guide_msg02"].replaceLangSet(
                LangSet["ac_speaking_fif_guide_msg01"]
            )
        )
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.blue),
            blueHighlightIndex,
            blueHighlightIndex + LangSet["ac_speaking_fif_guide_msg01"].length
        )
    }
    Text(
        text = blueHighlightString,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = boldFont,
    )

    val textStyle = TorberexTheme.typos.regular.font14
    val redHighlightIndex = LangSet["ac_speaking_fif_guide_msg03"].indexOf("%%1")
    val redAnnotatedString = buildAnnotatedString {
        append(LangSet["ac_speaking_fif_guide_msg03"].replaceLangSet(
            LangSet["ac_speaking_fif_guide_msg04"]
        ))
        // Example: msg03 "Avoid %%1" gives 6; a 4-character msg04 ends the red span at 10.
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.red),
            redHighlightIndex,
            redHighlightIndex + LangSet["ac_speaking_fif_guide_msg04"].length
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
