/*
 * Declares the suspend calls the repository uses to fetch notifications by page, by id or as the
 * latest list, and to mark one or all read.
 */
package com.torberex.data.repository.notification

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.notification.Notification

interface NotificationRemoteDataSource {
    suspend fun getNotifications(page: Int): ListResult.PagingList<Notification>
    suspend fun getNotificationById(id: Long): Notification
    suspend fun readNotification(id: Long)
    suspend fun readAllNotifications()
    suspend fun getLatestNotification(): List<Notification>
}
