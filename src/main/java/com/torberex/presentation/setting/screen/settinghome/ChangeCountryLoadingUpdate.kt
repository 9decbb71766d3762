/*
 * Passes a profile-update result to the view model as a loading effect that is true only while the
 * result is Loading.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

class ChangeCountryLoadingUpdate(
    private val viewModel: SettingHomeViewModel
) {

    suspend fun invoke(result: ApiResult<UserProfileEntity>) {
        viewModel.setLoadingEffect(LoadingCheck(result))
    }

}
