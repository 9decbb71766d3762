/*
 * Keeps three composable lambdas as fields of one object, so the same instances are reused: a
 * localized button label and two ways of showing EmergencyCheckLoaded, one with padding and one
 * without.
 */
package com.torberex.presentation.emergency

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * The RowScope receiver means this can only be used where a row-scoped slot is expected; the
     * label is looked up by key each time it runs.
     */
    val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = LangSet.get("flt_app_maintenance_btn"),
            style = TorberexTheme.typos.bold.font16,
        )
    }
    /**
     * The padding it receives becomes a padding modifier on the loaded content.
     */
    val lambda_2: @Composable ((PaddingValues) -> Unit) = { paddingValues ->
        EmergencyCheckLoaded(
            modifier = Modifier.padding(paddingValues),
        )
    }
    val lambda_3: @Composable (() -> Unit) = {
        EmergencyCheckLoaded()
    }
}
