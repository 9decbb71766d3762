/*
 * Lite-request notification settings: languages, plus daily limit labels and the chosen index.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.setting.model.DailyNotificationLimit

data class LiteRequestUiState(
    val notificationEnabled: Boolean = false,
    val nativeLanguageUiState: NativeLanguageUiState = NativeLanguageUiState(),
    val usingLanguages: List<UsingLanguageUiState> = emptyList(),
    val dailyLimits: List<String> = listOf(),
    val dailyLimitSelectionPosition: Int = DailyNotificationLimit.Limitless.ordinal
) {

    val visibleAddUsingLanguageButton: Boolean
        get() = usingLanguages.isEmpty()

    /**
     * Reads the label at the selected index; with the empty default list this throws, so labels
     * must be set first.
     */
    val dailyLimitText: String
        get() = dailyLimits[dailyLimitSelectionPosition]

}
