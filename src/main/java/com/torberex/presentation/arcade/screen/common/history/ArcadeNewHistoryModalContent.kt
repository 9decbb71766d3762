/*
 * Lays out the fixed body of a modal as a column of eight localized text lines: an intro line, a
 * bold heading, then three pairs, each a case line followed by its method line. Every string comes
 * from LangSet by key, and all styling comes from TorberexTheme, so the content takes no
 * parameters.
 */
package com.torberex.presentation.arcade.screen.common.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * It is a lambda value with no arguments, so it can be passed as a slot; wording changes go
 * through the LangSet keys, not this code.
 */
internal val ArcadeNewHistoryModalContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 24 dp bottom gap, the widest in the column, separates the intro from the bold
        // heading.
        Text(
            modifier = Modifier.padding(bottom = 24.dp),
            text = LangSet["ac_speaking_qc_modal_stt"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = LangSet["ac_speaking_qc_modal_msg"],
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        // Each case line has 4 dp below it so it sits close to its method line, while each method
        // line has 8 dp to space the pairs apart.
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = LangSet["ac_speaking_qc_modal_case01"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        // Method lines use the theme's system blue to set them apart from the onBgPrimary case
        // lines.
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = LangSet["ac_speaking_qc_modal_method01"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.system.blue
        )
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = LangSet["ac_speaking_qc_modal_case02"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        Text(
            modifier = Modifier.padding(bottom = 8.dp),
            text = LangSet["ac_speaking_qc_modal_method02"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.system.blue
        )
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = LangSet["ac_speaking_qc_modal_case03"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.label.onBgPrimary
        )
        // The last method line has no bottom padding, so the column ends flush with its text.
        Text(
            text = LangSet["ac_speaking_qc_modal_method03"],
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.system.blue
        )
    }
}
