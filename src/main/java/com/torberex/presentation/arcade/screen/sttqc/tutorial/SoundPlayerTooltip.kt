/*
 * Draws a centered tooltip whose arrow points up and which holds two bold white lines of localized
 * text from LangSet. A preview loads sample strings into LangSet before it renders the tooltip
 * inside the theme.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

@Composable
fun SoundPlayerTooltip(
    modifier: Modifier = Modifier
) {
    // fillMaxWidth with center alignment centers the popup across the full width, whatever the
    // popup's own size. The caller's modifier is applied before fillMaxWidth.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TooltipPopup(arrowAlignment = TooltipAlignment.TOP) {
            Column {
                Text(
                    text = LangSet.get("ac_sttqc_tutorial_button_01"),
                    style = TorberexTheme.typos.bold.font14,
                    color = TorberexTheme.colors.system.white
                )
                // Each %%1 token is replaced with the localized character name, so the translated
                // string needs that token for the name to appear. For example, the preview's text
                // shows 리토 where %%1 stood.
                Text(
                    text = LangSet.get("ac_sttqc_tutorial_button_02")
                        .replace("%%1", LangSet.get("ac_sttqc_character_litto")),
                    style = TorberexTheme.typos.bold.font14,
                    color = TorberexTheme.colors.system.white
                )
            }
        }
    }
}

@ThemePreview
@Composable
fun SoundPlayerTooltipPreview() {
    // LangSet is filled before the theme block because the tooltip reads its keys while it
    // composes.
    LangSet.set(
        mapOf(
            "ac_sttqc_character_litto" to "리토",
            "ac_sttqc_tutorial_button_01" to "버튼을 눌러 음성을 들어보세요",
            "ac_sttqc_tutorial_button_02" to "음성이 재생되면 %%1가 듣고 텍스트로 받아쓸 거예요"
        )
    )

    TorberexTheme {
        SoundPlayerTooltip()
    }
}
