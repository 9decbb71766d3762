package com.torberex.domain.model.notification

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp

/**
 * Notification Model
 *
 * @property id id of the notification
 * @property detail detail for notification
 * @property isRead read or not read
 * @property createTimestamp notification creation timestamp
 */
data class Notification(
    val id: Long,
    val detail: NotificationDetail,
    val isRead: Boolean,
    val createTimestamp: LocalTimeStamp
) : DomainModel
