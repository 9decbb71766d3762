/*
 * Shows a tooltip whose arrow points down and which holds a localized completion headline and
 * subline. A preview loads LangSet with sample text first.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

@Composable
fun TutorialDoneTooltip(
    modifier: Modifier = Modifier
) {
    // Unlike the sound player tooltip, this passes the caller's modifier straight to the popup,
    // with no width fill or centering, so the caller decides where it sits.
    TooltipPopup(
        modifier = modifier,
        arrowAlignment = TooltipAlignment.BOTTOM
    ) {
        Column {
            Text(
                text = LangSet.get("ac_sttqc_tutorial_complete"),
                style = TorberexTheme.typos.bold.font14,
                color = TorberexTheme.colors.system.white
            )
            // Both lines use the same bold 14 style and white color, and no placeholder is
            // replaced here.
            Text(
                text = LangSet.get("ac_sttqc_tutorial_complete_sub"),
                style = TorberexTheme.typos.bold.font14,
                color = TorberexTheme.colors.system.white
            )
        }
    }
}

@ThemePreview
@Composable
fun TutorialDoneTooltipPreview() {
    // The strings must be set before TorberexTheme renders the tooltip, since LangSet.get runs
    // while it composes.
    LangSet.set(
        mapOf(
            "ac_sttqc_tutorial_complete" to "버튼을 눌러 미션을 완료하세요 🔥",
            "ac_sttqc_tutorial_complete_sub" to "피드백을 완료하고 다음 미션을 진행해보세요!"
        )
    )

    TorberexTheme {
        TutorialDoneTooltip()
    }
}
