/*
 * Holds Row-scoped content: a bold 16 text from LangSet key ac_speaking_record_again_btn in the
 * theme's onBgPrimary label color.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * Its RowScope receiver fits it only to Row-scoped content slots.
 */
internal val RecordDoneSpeakingBottombarLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet["ac_speaking_record_again_btn"],
        color = TorberexTheme.colors.label.onBgPrimary,
        style = TorberexTheme.typos.bold.font16,
    )
}
