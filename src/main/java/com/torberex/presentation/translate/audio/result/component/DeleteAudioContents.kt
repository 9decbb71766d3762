package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@TorberexPreview
@Composable
private fun DeleteAudioContentsPreview() {
    TorberexPreviewTheme {
        // Shows the disabled state only, with no interaction wired up.
        DeleteAudioContents(
            modifier = Modifier.padding(16.dp),
            enabled = false,
        )
    }
}
