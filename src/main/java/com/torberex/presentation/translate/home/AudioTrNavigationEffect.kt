/*
 * Builds the audio translation navigation effect from a Success state, copying the aiplus debounce
 * and throttle durations, the availability flag and the selected tone index.
 */
package com.torberex.presentation.translate.home

internal class AudioTrNavigationEffect(
    private val currentState: TranslateHomeState.Success,
) : () -> TranslateHomeEffect {
    /**
     * Reads the state captured at construction, so later state changes are not reflected.
     */
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToAudioTr(
            debounceDuration = currentState.aiplusSettingInfos.debounceDuration,
            throttleDuration = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable,
            aiplusToneIndex = currentState.selectedToneIndex
        )
    }
}
