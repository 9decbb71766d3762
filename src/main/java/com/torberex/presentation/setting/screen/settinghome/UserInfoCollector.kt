/*
 * Turns each emission of the combined user, service and language result into a state update
 * through UserInfoStateUpdate. Loading and Error emissions also produce updates, and each of these
 * resets the screen to a default Guest state.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(
    private val viewModel: SettingHomeViewModel
) : FlowCollector<ApiResult<Triple<UserEntity, ServiceInfoEntity, LanguageInfoEntity>>> {

    override suspend fun emit(result: ApiResult<Triple<UserEntity, ServiceInfoEntity, LanguageInfoEntity>>) {
        viewModel.setState(UserInfoStateUpdate(result, viewModel))
    }

}
