package com.torberex.presentation.arcade.screen.sttqc.missionguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.addStyleSafely

/**
 * The "another language is heard" case of a feedback guide section, as a bullet row: the language
 * phrase (ac_sttqc_guide_lang with the "korean" name) is bold inside ac_sttqc_guide_lang_case.
 */
@Composable
internal fun LanguageOriginContent() {
    val langOrigin = LangSet["ac_sttqc_guide_lang"].replaceLangSet(LangSet["korean"])
    CaseBulletRow(template = LangSet["ac_sttqc_guide_lang_case"], keyword = langOrigin)
}

/**
 * The "an AI voice is heard" case of a feedback guide section, as a bullet row with the keyword
 * in bold.
 */
@Composable
internal fun AiVoiceContent() {
    CaseBulletRow(
        modifier = Modifier.padding(top = 12.dp),
        template = LangSet["ac_speaking_guide_ai_case"],
        keyword = LangSet["ac_speaking_guide_ai"]
    )
}

@Composable
private fun CaseBulletRow(modifier: Modifier = Modifier, template: String, keyword: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Spacer(modifier = Modifier.padding(4.dp))
        Text(text = buildAnnotatedString {
            append(template.replaceLangSet(keyword))
            addStyleSafely(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = template.indexOf("%%1"),
                end = template.indexOf("%%1") + keyword.length
            )
        }, style = TorberexTheme.typos.regular.font16, color = TorberexTheme.colors.label.onBgPrimary)
    }
}
