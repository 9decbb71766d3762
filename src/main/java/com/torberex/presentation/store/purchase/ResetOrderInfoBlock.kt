/*
 * Fetches the country list and passes each result of that flow to ResetOrderInfoCollector. The
 * collector resets the order's country and email fields from the user's profile; run suspends
 * until the flow completes.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.asResult

class ResetOrderInfoBlock(
    private val viewModel: StorePurchaseViewModel,
    private val userInfo: UserEntity.MeEntity,
    private val loaded: StorePurchaseState.Loaded
) {
    suspend fun run() {
        viewModel.getCountriesUseCase(Unit)
            .asResult()
            .collect(
                ResetOrderInfoCollector(
                    viewModel = viewModel,
                    userInfo = userInfo,
                    loaded = loaded
                )
            )
    }
}
