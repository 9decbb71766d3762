/*
 * Screen state is Loading until the first page arrives, then Loaded, which holds the accumulated
 * list and the paging position.
 */
package com.torberex.presentation.notification

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.notification.Notification

sealed interface NotificationListState : ViewState {
    data object Loading : NotificationListState

    /**
     * Loading always shows the indicator, a Loaded state shows it only while isRefreshing is true,
     * and any other state hides it.
     */
    val visibleLoading: Boolean
        get() = when (this) {
            is Loading -> true
            is Loaded -> isRefreshing
            else -> false
        }

    data class Loaded(
        val isRefreshing: Boolean = false,
        val notifications: List<Notification> = listOf(),
        val currentPage: Int = 0,
        val endOfPaginationReached: Boolean = false
    ) : NotificationListState {
        /**
         * Shown only while at least one loaded notification is unread; an empty list hides it.
         */
        val visibleReadAllButton: Boolean get() = notifications.any { it.isRead.not() }
    }
}
