/*
 * Holds Row-scoped content showing LangSet's ac_imgcol_submit_btn text in bold 16.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * With no color given, the text falls back to the style's color, then to the enclosing content
 * color.
 */
internal val RecordDoneSpeakingBottombarLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet["ac_imgcol_submit_btn"],
        style = TorberexTheme.typos.bold.font16,
    )
}
