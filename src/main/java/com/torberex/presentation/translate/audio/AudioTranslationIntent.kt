/*
 * Lists the user actions the audio translation screen sends as ViewIntent values: language choice,
 * recording control, refresh, back navigation and tone selection. Because the interface is sealed,
 * a when over it can be exhaustive.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.runtime.Immutable
import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.ClickFrom

sealed interface AudioTranslationIntent : ViewIntent {
    @Immutable
    data object OnClickSwapLanguage : AudioTranslationIntent

    @Immutable
    data object OnClickRefresh : AudioTranslationIntent

    @Immutable
    data object OnNavigateBack : AudioTranslationIntent

    @JvmInline
    value class OnClickLanguage(val clickFrom: ClickFrom) : AudioTranslationIntent

    @Immutable
    data object OnClickStartRecording : AudioTranslationIntent

    @Immutable
    data object OnClickStopRecording : AudioTranslationIntent

    @Immutable
    data object OnPauseRecording : AudioTranslationIntent

    @Immutable
    data object OnResumeRecording : AudioTranslationIntent

    @Immutable
    data object OnClickReRecord : AudioTranslationIntent

    /**
     * Carries the chosen tone as an index; the value class is boxed wherever it is handled as
     * AudioTranslationIntent.
     */
    @JvmInline
    value class OnSelectTone(val selectedToneIndex: Int) : AudioTranslationIntent
}
