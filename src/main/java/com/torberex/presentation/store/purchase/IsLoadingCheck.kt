/*
 * Wraps an overseas purchase result as a no-argument check that returns true only while the result
 * is Loading.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity
import com.torberex.domain.util.ApiResult

class IsLoadingCheck(
    private val result: ApiResult<StorePurchasedOverseasItemEntity>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
