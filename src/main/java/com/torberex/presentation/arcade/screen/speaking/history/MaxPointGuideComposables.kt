/*
 * Builds the text blocks shown inside the max-point guide, each a bold 16sp headline above a
 * regular 14sp line with 10dp top padding, all centred in the primary label colour. Each headline
 * takes a LangSet template, fills it with a keyword string through replaceLangSet, and colours
 * that keyword blue by finding "%%1" in the raw template and spanning the keyword's length from
 * there. Only the first guide also colours part of its second line, in red; the second and third
 * guides show their second line as plain text. A preview renders the surrounding MaxPointGuide.
 */
package com.torberex.presentation.arcade.screen.speaking.history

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

@Suppress("ktlint:standard:function-naming")
object MaxPointGuideComposables {
    @Composable
    internal fun FirstGuideMessage() {
        Text(
            text = buildAnnotatedString {
                // The template key here must match the one passed to indexOf two lines below; if
                // they differ, the blue span lands on the wrong characters.
                append(LangSet.get("ac_speaking_first_guide_msg01").replaceLangSet(LangSet.get("ac_speaking_first_guide_kw")))
                // Highlight the keyword inserted at the placeholder position
                val idx = LangSet.get("ac_speaking_first_guide_msg01").indexOf("%%1")
                // The span start comes from the raw template, not the appended result, so it lines
                // up only while the text before the placeholder is left unchanged; for a template
                // "Get %%1 now" and keyword "max" the span covers offsets 4 to 7. If the template
                // lacks "%%1", indexOf returns -1 and the range handed to addStyleSafely starts at
                // -1.
                addStyleSafely(
                    SpanStyle(color = TorberexTheme.colors.system.blue),
                    idx,
                    idx + LangSet.get("ac_speaking_first_guide_kw").length
                )
            },
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
        )

        Text(
            text = buildAnnotatedString {
                append(LangSet.get("ac_speaking_first_guide_msg03").replaceLangSet(LangSet.get("ac_speaking_first_guide_msg02")))
                // Same offset scheme as the headline, but here the inserted text is msg02 and it
                // is coloured red instead of blue.
                val idx = LangSet.get("ac_speaking_first_guide_msg03").indexOf("%%1")
                addStyleSafely(
                    SpanStyle(color = TorberexTheme.colors.system.red),
                    idx,
                    idx + LangSet.get("ac_speaking_first_guide_msg02").length
                )
            },
            modifier = Modifier.padding(top = 10.dp),
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    internal fun SecondGuideMessage() {
        Text(
            text = buildAnnotatedString {
                append(LangSet.get("ac_speaking_sec_guide_msg01").replaceLangSet(LangSet.get("ac_speaking_sec_guide_kw")))
                val idx = LangSet.get("ac_speaking_sec_guide_msg01").indexOf("%%1")
                addStyleSafely(
                    SpanStyle(color = TorberexTheme.colors.system.blue),
                    idx,
                    idx + LangSet.get("ac_speaking_sec_guide_kw").length
                )
            },
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )

        // Unlike the first guide, this second line is a plain string with no placeholder fill and
        // no span.
        Text(
            text = LangSet.get("ac_speaking_sec_guide_msg02"),
            modifier = Modifier.padding(top = 10.dp),
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    internal fun ThirdGuideMessage() {
        Text(
            text = buildAnnotatedString {
                append(LangSet.get("ac_speaking_thr_guide_msg01").replaceLangSet(LangSet.get("ac_speaking_thr_guide_kw")))
                val idx = LangSet.get("ac_speaking_thr_guide_msg01").indexOf("%%1")
                addStyleSafely(
                    SpanStyle(color = TorberexTheme.colors.system.blue),
                    idx,
                    idx + LangSet.get("ac_speaking_thr_guide_kw").length
                )
            },
            style = TorberexTheme.typos.bold.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )

        // Plain second line, styled the same as in SecondGuideMessage.
        Text(
            text = LangSet.get("ac_speaking_thr_guide_msg02"),
            modifier = Modifier.padding(top = 10.dp),
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    internal fun ComposablePreview() {
        MaxPointGuide(modifier = Modifier.padding(16.dp))
    }
}
