/*
 * Looks up one notification by its Long id through NotificationRepository and returns it
 * unchanged.
 */
package com.torberex.domain.usecase.notification

import com.torberex.domain.model.notification.Notification
import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetNotificationByIdUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, Notification>(ioDispatcher) {

    /**
     * The id is not checked here, and any exception the repository throws is not caught, so it
     * reaches the caller.
     */
    override suspend fun execute(params: Long): Notification {
        return notificationRepository.getNotificationById(params)
    }

}
