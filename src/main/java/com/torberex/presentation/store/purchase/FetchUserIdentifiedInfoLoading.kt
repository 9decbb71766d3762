/*
 * Reports a user identified-info result as a loading flag effect, true only while it is Loading.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.util.ApiResult

internal suspend fun StorePurchaseViewModel.fetchUserIdentifiedInfoLoading(
    result: ApiResult<UserIdentifiedInfoEntity>
) {
    setLoadingEffect(LoadingCheck(result))
}
