/*
 * Marks one notification as read by passing its Long id straight to NotificationRepository and
 * returning the repository's None.
 */
package com.torberex.domain.usecase.notification

import com.torberex.domain.model.None
import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class ReadNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Long, None>(ioDispatcher) {

    /**
     * The id is not validated here, and any exception from the repository call is not caught.
     */
    override suspend fun execute(params: Long): None {
        return notificationRepository.readNotification(params)
    }

    @JvmInline
    value class Params(val page: Int)

}
