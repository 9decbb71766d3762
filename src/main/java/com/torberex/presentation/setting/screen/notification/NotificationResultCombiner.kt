/*
 * Joins a user and their notification settings into the Pair that NotificationResultCollector
 * reads, with the user first; as a suspend operator it is called like a suspending function.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.model.user.UserEntity

object NotificationResultCombiner {
    // Pairs the user with their notification settings
    suspend operator fun invoke(
        entity: UserEntity,
        entities: UserNotificationSettingEntities,
    ): Pair<UserEntity, UserNotificationSettingEntities> {
        return Pair(entity, entities)
    }
}
