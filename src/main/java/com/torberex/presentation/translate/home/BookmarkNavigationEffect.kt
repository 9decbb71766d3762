/*
 * Builds the bookmark navigation effect from a Success state, passing the aiplus debounce and
 * throttle durations and the availability flag.
 */
package com.torberex.presentation.translate.home

internal class BookmarkNavigationEffect(
    private val currentState: TranslateHomeState.Success
) : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        // Unlike the audio and text effects, no tone index is passed.
        return TranslateHomeEffect.NavigateToBookmark(
            debounceDuration = currentState.aiplusSettingInfos.debounceDuration,
            throttleDuration = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable
        )
    }
}
