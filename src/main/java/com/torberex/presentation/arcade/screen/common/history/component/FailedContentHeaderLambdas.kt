/*
 * Keeps one composable that renders FailedContentHeader with 16dp padding and the fixed integer 10
 * as its second argument.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$FailedContentHeaderKt` {

    internal val lambda_1: @Composable () -> Unit = {
        FailedContentHeader(
            Modifier
                .padding(16.dp),
            10
        )
    }
}
