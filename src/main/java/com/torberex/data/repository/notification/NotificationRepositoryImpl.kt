/*
 * Passes each notification request straight to the injected remote source without caching or
 * mapping. The two read calls return None after the remote call finishes, giving callers a value
 * instead of Unit.
 */
package com.torberex.data.repository.notification

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.repository.NotificationRepository
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val notificationRemoteDataSource: NotificationRemoteDataSource
) : NotificationRepository {
    override suspend fun getNotifications(page: Int) =
        notificationRemoteDataSource.getNotifications(page)

    override suspend fun getNotificationById(id: Long) =
        notificationRemoteDataSource.getNotificationById(id)

    /**
     * The remote call runs inside also, so if it throws, the exception propagates and None is
     * never returned.
     */
    override suspend fun readNotification(id: Long) = None.also {
        notificationRemoteDataSource.readNotification(id)
    }

    override suspend fun readAllNotifications() = None.also {
        notificationRemoteDataSource.readAllNotifications()
    }

    override suspend fun getLatestNotification() =
        notificationRemoteDataSource.getLatestNotification()
}
