package com.torberex.presentation.translate.home

private class BookmarkNavigationEffect(
    private val currentState: TranslateHomeState.Success
) : () -> TranslateHomeEffect {
    /**
     * Carries the AI-plus debounce and throttle durations and the availability flag from the
     * captured state.
     */
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToBookmark(
            debounceTime = currentState.aiplusSettingInfos.debounceDuration,
            throttleTime = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable
        )
    }
}
