/*
 * Passes each domestic purchase result to the view model's loading effect as a lambda that is true
 * only for Loading.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.util.ApiResult

class LoadingEffectUpdater(
    private val model: StorePurchaseViewModel,
) {
    suspend operator fun invoke(result: ApiResult<StorePurchasedItemEntity>) {
        model.setLoadingEffect { result is ApiResult.Loading }
    }
}
