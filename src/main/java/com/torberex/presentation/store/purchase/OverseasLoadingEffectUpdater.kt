/*
 * Overseas counterpart of the loading updater: it hands each result to the view model wrapped in
 * IsLoadingCheck, which is true only while the result is Loading.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity
import com.torberex.domain.util.ApiResult

class OverseasLoadingEffectUpdater(
    private val model: StorePurchaseViewModel,
) {
    suspend operator fun invoke(result: ApiResult<StorePurchasedOverseasItemEntity>) {
        model.setLoadingEffect(IsLoadingCheck(result))
    }
}
