/*
 * Lays out the body of a speaking-game guide sheet: a row of keyword chips, two example sentences,
 * a caution block and a confirm button, stacked from the top and centered. Every visible string is
 * read from LangSet during composition, so that table must be filled first, as the preview does.
 * Each sentence takes a template holding %%1 and %%2, fills it with the two example words through
 * replaceLangSet, and then styles the filled words blue and bold using ranges from getSpanRanges.
 * onSheetHide reaches only the button's click slot, and its default does nothing.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.getSpanRanges
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * The opt-in is required because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun GuideContents(
    modifier: Modifier = Modifier,
    onSheetHide: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // FlowRow wraps the chips onto further lines when the width runs short; spacedBy puts 8dp
        // between wrapped lines, while the first chip's end padding gives the horizontal gap.
        FlowRow(
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            GuideKeyword(
                Modifier.padding(end = 8.dp),
                LangSet["ac_speaking_example_situ"],
                TorberexTheme.colors.overlay.thin,
                TorberexTheme.colors.label.onBgPrimary
            )
            // This chip joins both example words with " + ", the same pair highlighted in the
            // sentences below; its other parameters fall back to GuideKeyword's defaults.
            GuideKeyword(
                keyword = LangSet["ac_speaking_example_word_01"] + " + " + LangSet["ac_speaking_example_word_02"]
            )
        }

        // fillMaxWidth comes before size, so the fixed width of size is held to the full width and
        // in effect only the 24dp height applies.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(size = 24.dp)
        )

        Text(
            text = buildAnnotatedString {
                val inputText = LangSet["ac_speaking_example_sent_01"];
                // The appended text is the filled template, while inputText keeps its placeholders
                // so that getSpanRanges can locate them.
                append(
                    inputText.replaceLangSet(
                        LangSet["ac_speaking_example_word_01"],
                        LangSet["ac_speaking_example_word_02"]
                    )
                )

                // Highlight the substituted keywords
                getSpanRanges(inputText,
                    mapOf(
                        "%%1" to LangSet["ac_speaking_example_word_01"],
                        "%%2" to LangSet["ac_speaking_example_word_02"]
                    )
                ).map {
                    // Each returned pair supplies the two offsets passed after the style, one
                    // styled span per placeholder match.
                    addStyleSafely(
                        SpanStyle(
                            color = TorberexTheme.colors.system.blue,
                            fontWeight = FontWeight.Bold
                        ),
                        it.first,
                        it.second
                    )
                }
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(size = 24.dp)
        )

        // This sentence swaps the words, so %%1 takes word_02 and %%2 takes word_01; with the
        // preview strings, 메일 fills the first slot and 부장님 the second.
        Text(
            text = buildAnnotatedString {
                val inputText = LangSet["ac_speaking_example_sent_02"];
                val word1 = LangSet["ac_speaking_example_word_02"]
                val word2 = LangSet["ac_speaking_example_word_01"]

                append(
                    inputText.replaceLangSet(
                        word1,
                        word2
                    )
                )

                // The map must pair each placeholder with the same word given to replaceLangSet in
                // the same position, or the highlight would land on other text.
                getSpanRanges(inputText,
                    mapOf(
                        "%%1" to word1,
                        "%%2" to word2
                    )
                ).map {
                    addStyleSafely(
                        SpanStyle(
                            color = TorberexTheme.colors.system.blue,
                            fontWeight = FontWeight.Bold
                        ),
                        it.first,
                        it.second
                    )
                }
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )

        // The 92dp gap sets the caution block and button well apart from the examples.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(size = 92.dp)
        )

        GuideCaution()

        // A click runs onSheetHide, and the 10dp top padding separates the button from the caution
        // block.
        FltFilledButton(
            onSheetHide,
            ButtonSize.M,
            Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 0.dp),
            true
        ) {
            Text(
                text = LangSet["ok"],
                color = TorberexTheme.colors.system.white,
                style = TorberexTheme.typos.medium.font14
            )
        }
    }
}

@ThemePreview
@Composable
private fun GuideContentsPreview() {
    // The preview fills the global LangSet table before composing, because GuideContents reads its
    // strings during composition; the two sentence templates mark their slots with %%1 and %%2.
    LangSet.set(
        mapOf(
            "ac_speaking_example_situ" to "근무중",
            "ac_speaking_example_word_01" to "부장님",
            "ac_speaking_example_word_02" to "메일",
            "ac_speaking_example_sent_01" to "오늘 %%1을 참조하지 않고 %%2을 보내버렸어.",
            "ac_speaking_example_sent_02" to "가장 최근에 받은 %%1 중에 %%2이 작성하신 메일이 있던데?",
            "ok" to "확인",
            "precautions" to "주의사항",
            "ac_speaking_example_warning" to "예시 문장과 비슷하게 녹음하면 안돼요!",
        )
    )
    TorberexTheme {
        // Called with every default, so it gets a plain Modifier and a hide callback that does
        // nothing.
        GuideContents(

        )
    }
}
