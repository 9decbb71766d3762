/*
 * Holds the checked states of the email and push switches, both off by default.
 */
package com.torberex.presentation.setting.screen.notification

data class MarketingUiState(
    val enableEmail: Boolean = false,
    val enablePush: Boolean = false
)
