/*
 * A predicate that is true only while the purchase result is Loading; both Success and Error give
 * false.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.util.ApiResult

internal class PurchaseLoadingCheck(
    private val apiResult: ApiResult<StorePurchasedItemEntity>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return apiResult is ApiResult.Loading
    }
}
