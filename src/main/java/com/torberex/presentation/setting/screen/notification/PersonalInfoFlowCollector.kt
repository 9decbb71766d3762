/*
 * Routes each emission of a personal-info update flow to the view model: Success passes a state
 * reducer to setState, and Error passes a lazy toast message to setToastEffect.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class PersonalInfoFlowCollector<T>(
    private val viewModel: NotificationSettingsViewModel,
    private val success: NotificationSettingsState.Success
) : FlowCollector<ApiResult<UserNotificationSettingEntities>> {

    override suspend fun emit(result: ApiResult<UserNotificationSettingEntities>) {
        // Loading changes nothing, so the state stays as it was until Success or Error arrives.
        when (result) {
            is ApiResult.Loading -> {
            }
            is ApiResult.Success -> viewModel.setState(
                PersonalInfoSuccessStateReducer(success, result)
            )
            is ApiResult.Error -> viewModel.setToastEffect(PersonalInfoErrorMessage(result))
        }
    }
}
