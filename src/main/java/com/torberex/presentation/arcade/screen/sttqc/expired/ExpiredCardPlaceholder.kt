package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Expired card with 16dp padding and an empty text.
internal val ExpiredCardPlaceholder: @Composable () -> Unit = {
    Expired(
        Modifier.padding(all = 16.dp),
        ""
    )
}
