/*
 * Declares notification reads by page, by id and for the latest entries, plus marking one or all
 * as read. Pages are addressed by an Int number rather than a key.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.notification.Notification

interface NotificationRepository {
    suspend fun getNotifications(page: Int): ListResult.PagingList<Notification>

    suspend fun getNotificationById(id: Long): Notification

    suspend fun getLatestNotification(): List<Notification>

    suspend fun readAllNotifications(): None

    suspend fun readNotification(id: Long): None
}
