package com.torberex.presentation.profile

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserProfileEntity

// Combines the current user and the loaded profile into one pair.
internal object ProfileResultPairFunction : suspend (UserEntity, UserProfileEntity) -> Pair<UserEntity, UserProfileEntity> {
    /**
     * The user goes first and the profile second; ProfileResultCollector reads them in this order.
     */
    override suspend fun invoke(
        userEntity: UserEntity,
        userProfileEntity: UserProfileEntity
    ): Pair<UserEntity, UserProfileEntity> = Pair(userEntity, userProfileEntity)
}
