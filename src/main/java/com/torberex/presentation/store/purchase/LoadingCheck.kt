/*
 * A predicate that is true only while the identified-info result is Loading; Success and Error
 * give false.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.util.ApiResult

internal class LoadingCheck(
    private val result: ApiResult<UserIdentifiedInfoEntity>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
