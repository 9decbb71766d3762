package com.torberex.presentation.setting.screen.notification

/** Switch handler for the lite-request notification toggle; ignores the new state. */
private object LiteRequestNotificationSwitchLambda : (Boolean) -> Unit {
    /**
     * Does nothing with the value, so toggling stores or sends no preference.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {}
}
