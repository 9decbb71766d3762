/*
 * Builds a ResetOrderInfo effect holding the user's email each time it is invoked.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.user.UserEntity

class ResetOrderInfoEffect(
    private val userInfo: UserEntity.MeEntity
) : (() -> StorePurchaseEffect) {
    override fun invoke() = StorePurchaseEffect.ResetOrderInfo(
        value = userInfo.email
    )
}
