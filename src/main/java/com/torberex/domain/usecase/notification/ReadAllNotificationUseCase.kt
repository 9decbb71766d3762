/*
 * Asks NotificationRepository to read all notifications in one suspending call. It takes Unit as
 * input, so callers pass nothing, and it returns the repository's None unchanged.
 */
package com.torberex.domain.usecase.notification

import com.torberex.domain.model.None
import com.torberex.domain.repository.NotificationRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class ReadAllNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, None>(ioDispatcher) {

    override suspend fun execute(params: Unit): None {
        return notificationRepository.readAllNotifications()
    }

    @JvmInline
    value class Params(val page: Int)

}
