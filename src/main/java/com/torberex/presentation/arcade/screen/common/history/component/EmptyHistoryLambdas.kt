/*
 * Keeps one composable that renders EmptyHistory with 16dp padding, an empty string as its second
 * argument and the LangSet message for the speaking no-history key as its third.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.common.langset.LangSet

object `ComposableSingletons$EmptyHistoryKt` {

    internal val lambda_1: @Composable () -> Unit = {
        EmptyHistory(
            Modifier
                .padding(16.dp),
            "",
            LangSet["ac_speaking_no_history_msg"]
        )
    }
}
