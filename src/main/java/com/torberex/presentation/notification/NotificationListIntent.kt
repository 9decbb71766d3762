/*
 * User actions handled by the notification list view model: read all, tap an item, load the next
 * page, and reload from the first page.
 */
package com.torberex.presentation.notification

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.notification.Notification

sealed interface NotificationListIntent : ViewIntent {
    data object ReadAllButtonClicked : NotificationListIntent
    @JvmInline
    value class ItemClicked(val item: Notification) : NotificationListIntent
    data object LoadMore : NotificationListIntent
    data object Refresh : NotificationListIntent
}
