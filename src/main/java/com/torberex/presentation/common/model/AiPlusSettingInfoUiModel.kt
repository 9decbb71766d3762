/*
 * Holds debounce and throttle durations plus a daily limit, each with a default.
 */
package com.torberex.presentation.common.model

data class AiPlusSettingInfoUiModel(
    val debounceDuration: Long = 1_200,
    val throttleDuration: Long = 300,
    val dailyMaxLimit: Int = 0,
)
