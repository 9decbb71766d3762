/*
 * Keeps one composable that shows DateSelector with 16dp padding and a fixed Korean label passed
 * directly rather than looked up in LangSet.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DateSelectorKt` {

    internal val lambda_1: @Composable () -> Unit = {
        DateSelector(
            Modifier
                .padding(16.dp),
            "전체 기간"
        )
    }
}
