package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object SpeakingHistoryResultComposables {
    @Composable
    internal fun ComposablePreview() {
        // The title is a literal rather than a LangSet lookup, and the result is passed already
        // formatted with its suffix.
        SpeakingHistoryResult(
            modifier = Modifier.padding(16.dp),
            title = "대기 포인트",
            result = "40P"
        )
    }
}
