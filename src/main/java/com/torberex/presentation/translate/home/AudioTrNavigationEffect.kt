package com.torberex.presentation.translate.home

private class AudioTrNavigationEffect(
    private val currentState: TranslateHomeState.Success,
) : () -> TranslateHomeEffect {
    /**
     * Passes the AI-plus debounce and throttle durations, availability flag and tone index from
     * the captured Success state.
     */
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToAudioTr(
            debounceTime = currentState.aiplusSettingInfos.debounceDuration,
            throttleTime = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable,
            selectedToneIndex = currentState.selectedToneIndex
        )
    }
}
