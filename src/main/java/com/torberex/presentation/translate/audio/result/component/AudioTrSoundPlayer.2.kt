package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@TorberexPreview
@Composable
private fun AudioTrSoundPlayerPreview() {
    TorberexPreviewTheme {
        // fileLength is passed as ready-made text, with the current position and total together.
        AudioTrSoundPlayer(
            modifier = Modifier.padding(16.dp),
            fileLength = "6.0 / 15.0 초",
            isPlaying = false,
        )
    }
}
