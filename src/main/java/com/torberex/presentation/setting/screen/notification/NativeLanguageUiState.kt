/*
 * Native language name and on/off flag for the notification screen.
 */
package com.torberex.presentation.setting.screen.notification

data class NativeLanguageUiState(
    val languageName: String = "",
    val enabled: Boolean = false
)
