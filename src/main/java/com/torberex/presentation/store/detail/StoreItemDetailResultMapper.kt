/*
 * Pairs item details with the user unchanged. As combine's transform, it runs once for each
 * combined emission.
 */
package com.torberex.presentation.store.detail

import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.user.UserEntity

internal object StoreItemDetailResultMapper {
    suspend operator fun invoke(
        storeItemDetails: StoreItemDetailsEntity,
        user: UserEntity,
    ): Pair<StoreItemDetailsEntity, UserEntity> =
        Pair(storeItemDetails, user)
}
