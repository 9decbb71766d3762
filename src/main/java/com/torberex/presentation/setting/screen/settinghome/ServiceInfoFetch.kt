/*
 * Fetches service info once through the view model's use case. Each call builds a CachePolicy of
 * type Always and returns the use case's ApiResult as it is.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.ApiResult

class ServiceInfoFetch(
    private val viewModel: SettingHomeViewModel
) {

    suspend fun fetch(): ApiResult<ServiceInfoEntity> {
        val policy = CachePolicy(CachePolicy.Type.Always)
        return viewModel.getServiceInfoOneShotUseCase(policy)
    }

}
