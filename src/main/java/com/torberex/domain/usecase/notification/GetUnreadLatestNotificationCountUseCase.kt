/*
 * Counts the unread notifications among the latest ones NotificationRepository returns and exposes
 * that count as a Flow.
 */
package com.torberex.domain.usecase.notification

import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetUnreadLatestNotificationCountUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Int>(ioDispatcher) {

    /**
     * Each collection runs the block again, fetching anew and emitting one count. For example,
     * three notifications with one read emit 2, and an empty list emits 0.
     */
    override fun execute(params: Unit): Flow<Int> = flow {
        val notifications = notificationRepository.getLatestNotification()
        val count = notifications.count { !it.isRead }
        emit(count)
    }

}
