/*
 * Wraps NotificationApi for the domain layer. Every notification response is converted through the
 * injected NotificationResponseMapper, and paged results are wrapped in ListResult.PagingList. The
 * two read calls discard their response and return None. The class keeps no state between calls.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.notification.NotificationResponseMapper
import com.torberex.data.service.NotificationApi
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.repository.NotificationRepository
import javax.inject.Inject

class NotificationRepositoryImpl @Inject constructor(
    private val notificationApi: NotificationApi,
    private val mapper: NotificationResponseMapper
) : NotificationRepository {

    override suspend fun getNotifications(page: Int): ListResult.PagingList<Notification> {
        val response = notificationApi.getNotifications(page)
        // An empty page means there is nothing further to load
        val nextPage = if(response.items.isEmpty()) null else response.nextPage
        val items = response.items.map { mapper.mapDomain(it) }

        // For example, page 3 with two items and nextPage 4 gives PagingList(4, two
        // notifications), while an empty page gives PagingList(null, empty list).
        return ListResult.PagingList(nextPage, items)
    }

    override suspend fun getNotificationById(id: Long): Notification {
        val response = notificationApi.getNotification(id)
        return mapper.mapDomain(response)
    }

    override suspend fun readNotification(id: Long): None {
        // run ignores the API result and yields the None object, so callers see only success or a
        // thrown exception.
        return notificationApi.readNotification(id).run { None }
    }

    override suspend fun readAllNotifications(): None {
        return notificationApi.readAllNotifications().run { None }
    }

    override suspend fun getLatestNotification(): List<Notification> {
        return notificationApi.getLatestNotifications().map { mapper.mapDomain(it) }
    }
}
