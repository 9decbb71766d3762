/*
 * Renders AudioTranslationLoaded with 16 dp padding and a fixed Success state: recording in
 * progress, short recognized text and a long repeated translation that exercises wrapping.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.translate.model.RecordingState

/**
 * Only recordState, sttResult and translation are set; every other Success field keeps its
 * default, such as English system language and empty languages.
 */
@Suppress("ktlint")
internal val AudioTranslationLoadedSample: @Composable () -> Unit = {
    AudioTranslationLoaded(
        modifier = Modifier.padding(16.dp),
        state = AudioTranslationState.Success(
            recordState = RecordingState.Recording(),
            sttResult = "sttResult",
            translation = "translation translation translation translation translation translation translation translation translation translation translation translation translation"
        ),
    )
}
