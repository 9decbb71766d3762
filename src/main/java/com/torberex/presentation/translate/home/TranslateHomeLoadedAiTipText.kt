/*
 * Renders a small tip label from a TranslateHomeState.Success. It picks the localized text by
 * isAiplusAvailable and draws it in white on a thick overlay with rounded corners.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

internal class TranslateHomeLoadedAiTipText(
    private val success: TranslateHomeState.Success,
) {
    /**
     * The operator form lets callers write TranslateHomeLoadedAiTipText(state)() inside a
     * composable, reading the state only while composing.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = if (success.isAiplusAvailable) {
                // When available, the key's text goes through replaceLangSet with dailyMaxLimit as
                // a string, so a limit of 10 is passed as "10".
                LangSet.get("ai_tip_limit_more")
                    .replaceLangSet(success.aiplusSettingInfos.dailyMaxLimit.toString())
            } else {
                // Otherwise a fixed message with no number is shown.
                LangSet.get("ai_tip_limit_no_more")
            },
            modifier = Modifier
                .background(
                    color = TorberexTheme.colors.overlay.thick,
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            style = TorberexTheme.typos.regular.font12,
            color = TorberexTheme.colors.system.white,
        )
    }
}
