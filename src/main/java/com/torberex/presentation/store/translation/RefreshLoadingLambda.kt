/*
 * Reports whether the captured translations result is still loading. Any result other than Loading
 * gives false.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.util.ApiResult

internal class RefreshLoadingLambda(
    private val result: ApiResult<List<CutTranslationEntity>>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
