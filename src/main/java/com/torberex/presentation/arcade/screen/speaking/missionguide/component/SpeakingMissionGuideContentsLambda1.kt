/*
 * Renders the first guide's headline and second line with the inserted phrases coloured, using the
 * same LangSet keys and layout as MaxPointGuideLambda1. first_guide_kw is shown in blue inside
 * msg01, and msg02 in red inside msg03.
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
 * Each highlight start is read from the raw template, so it is right only when replaceLangSet does
 * not alter the text before %%1; a missing %%1 gives -1.
 */
internal val SpeakingMissionGuideContentsLambda1: @Composable (() -> Unit) = {
    val boldFont =  TorberexTheme.typos.bold.font16
    val blueHighlightIndex = LangSet["ac_speaking_first_guide_msg01"].indexOf("%%1")
    val blueHighlightString = buildAnnotatedString {
        append(
            LangSet["ac_speaking_first_guide_msg01"].replaceLangSet(
                LangSet["ac_speaking_first_guide_kw"]
            )
        )
        // Example: msg01 "Say %%1 aloud" gives 4; a keyword of 5 characters sets the end at 9,
        // matching "hello" in "Say hello aloud".
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.blue),
            blueHighlightIndex,
            blueHighlightIndex + LangSet["ac_speaking_first_guide_kw"].length
        )
    }
    Text(
        text = blueHighlightString,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = boldFont,
    )

    val redHighlightIndex = LangSet["ac_speaking_first_guide_msg03"].indexOf("%%1")
    val redHighlightString = buildAnnotatedString {
        append(LangSet["ac_speaking_first_guide_msg03"].replaceLangSet(
            LangSet["ac_speaking_first_guide_msg02"]
        ))
        // Red span bounds follow the same rule, with msg02's length as the width.
        addStyleSafely(
            SpanStyle(color = TorberexTheme.colors.system.red),
            redHighlightIndex,
            redHighlightIndex + LangSet["ac_speaking_first_guide_msg02"].length
        )
    }
    Text(
        text = redHighlightString,
        modifier = Modifier.padding(top = 10.dp),
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.regular.font14,
    )
}
