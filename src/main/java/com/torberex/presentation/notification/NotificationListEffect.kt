/*
 * One-shot navigation effects emitted by the notification list view model: go to the dashboard, or
 * open a given deep link.
 */
package com.torberex.presentation.notification

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.deeplink.DeepLink

sealed interface NotificationListEffect : ViewEffect {
    data object NavigateToDashBoard : NotificationListEffect
    @JvmInline
    value class NavigateTo(val link: DeepLink) : NotificationListEffect
}
