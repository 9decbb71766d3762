package com.torberex.presentation.setting.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds the lambda once, so every use shares the same instance.
 */
object `ComposableSingletons$SettingListKt` {

    // Settings list entry indented by 8dp from the start
    val lambda1: @Composable () -> Unit = {
        SettingListItem(Modifier.padding(start = 8.dp))
    }
}
