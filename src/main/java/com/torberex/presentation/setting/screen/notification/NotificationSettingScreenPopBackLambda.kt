package com.torberex.presentation.setting.screen.notification

import com.torberex.presentation.common.ext.navPopBack

/** Back action of the notification settings screen: pops the fragment's back stack. */
private class NotificationSettingScreenPopBackLambda(
    private val fragment: NotificationSettingsFragment,
) : () -> Unit {
    /**
     * Holds the fragment strongly, so this lambda should not outlive that fragment.
     */
    override fun invoke() {
        fragment.navPopBack()
    }
}
