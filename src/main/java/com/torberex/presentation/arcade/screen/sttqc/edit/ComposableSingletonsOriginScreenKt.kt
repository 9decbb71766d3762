package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.arcade.screen.sttqc.mockStrings

// Sample content for previewing OriginScreen with mock data
internal val originScreenPreviewContent: @Composable () -> Unit = {
    OriginScreen(
        modifier = Modifier
            .padding(16.dp),
        strings = mockStrings,
        isFillOut = false
    )
}
