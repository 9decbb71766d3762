/*
 * Renders the third guide's copy, matching MaxPointGuideLambda3: thr_guide_kw placed into
 * thr_guide_msg01 and coloured blue in a bold line, then thr_guide_msg02 as a plain regular line.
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

internal val SpeakingMissionGuideContentsLambda3: @Composable (() -> Unit) =  {
    val boldFont = TorberexTheme.typos.bold.font16
    val blueHighlightIndex = LangSet["ac_speaking_thr_guide_msg01"].indexOf("%%1")
    val blueHighlightString = buildAnnotatedString {
        // The keyword is read from LangSet here and again for the span width, so both reads have
        // to return the same string for the blue to cover it.
        append(
            LangSet["ac_speaking_thr_guide_msg01"].replaceLangSet(
                LangSet["ac_speaking_thr_guide_kw"]
            )
        )
        // Case: template "Use %%1 now" gives start 4, and keyword "voice" gives end 9, exactly the
        // word in "Use voice now" when %%1 is replaced in place.
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.blue),
            blueHighlightIndex,
            blueHighlightIndex + LangSet["ac_speaking_thr_guide_kw"].length
        )
    }
    Text(
        text = blueHighlightString,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = boldFont,
    )

    Text(
        text = LangSet["ac_speaking_thr_guide_msg02"],
        modifier = Modifier.padding(top = 10.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.regular.font14,
    )
}
