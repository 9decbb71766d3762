package com.torberex.data.repository.notification.remote

import com.torberex.data.mapper.notification.NotificationResponseMapper
import com.torberex.data.repository.notification.NotificationRemoteDataSource
import com.torberex.data.service.NotificationApi
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.notification.Notification
import javax.inject.Inject

class NotificationRemoteDataSourceImpl @Inject constructor(
    private val notificationApi: NotificationApi,
    private val mapper: NotificationResponseMapper,
) : NotificationRemoteDataSource {
    /**
     * An empty page sets nextKey to null, so paging stops even if the server still reports a next
     * page. Items are mapped one by one, keeping their order.
     */
    override suspend fun getNotifications(page: Int) =
        notificationApi.getNotifications(page).let { data ->
            ListResult.PagingList(
                nextKey = if (data.items.isEmpty()) null else data.nextPage,
                items = data.items.map { mapper.mapDomain(it) }
            )
        }

    override suspend fun getNotificationById(id: Long) =
        notificationApi.getNotification(id).let { data ->
            mapper.mapDomain(data)
        }

    override suspend fun readNotification(id: Long) {
        notificationApi.readNotification(id)
    }

    override suspend fun readAllNotifications() {
        notificationApi.readAllNotifications()
    }

    /**
     * Each item is mapped to the domain model, skipping null items; an empty response gives an
     * empty list.
     */
    override suspend fun getLatestNotification() =
        notificationApi.getLatestNotifications().filterNotNull().map { mapper.mapDomain(it) }
}
