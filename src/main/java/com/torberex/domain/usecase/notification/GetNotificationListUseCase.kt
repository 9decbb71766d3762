/*
 * Loads one page of notifications from NotificationRepository and returns the repository's paging
 * list for that page number without changes.
 */
package com.torberex.domain.usecase.notification

import com.torberex.domain.model.ListResult
import com.torberex.domain.model.notification.Notification
import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class GetNotificationListUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetNotificationListUseCase.Params, ListResult.PagingList<Notification>>(ioDispatcher) {

    override suspend fun execute(params: Params): ListResult.PagingList<Notification> {
        // Only the page number reaches the repository, and it is passed without a range check.
        // Paging details come back inside ListResult.PagingList.
        return notificationRepository.getNotifications(params.page)
    }

    /**
     * Wraps the page Int as this use case's Params type.
     */
    @JvmInline
    value class Params(val page: Int)

}
