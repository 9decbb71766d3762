/*
 * Keeps one composable that draws HistoryHeader from a default-constructed
 * ArcadeNewHistoryUiModel.HistoryHeader, with completedCount and allCount both set to -1.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.arcade.screen.speaking.model.ArcadeNewHistoryUiModel

object `ComposableSingletons$HistoryHeaderKt` {

    internal val lambda_1: @Composable () -> Unit = {
        HistoryHeader(
            header = ArcadeNewHistoryUiModel.HistoryHeader(),
            completedCount = -1,
            allCount = -1
        )
    }
}
