/*
 * Reduces a combined user, service and language result into the settings home state. On success it
 * builds the version info, then picks Me or Guest by the user entity's type. The incoming state is
 * never read, so the result replaces the state completely.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.VersionUtils
import kotlin.Triple

class UserInfoStateUpdate(
    private val apiResult: ApiResult<Triple<UserEntity, ServiceInfoEntity, LanguageInfoEntity>>,
    private val viewModel: SettingHomeViewModel
) : (SettingHomeState) -> SettingHomeState {

    /**
     * Loading and Error both become Guest() with default arguments, dropping any previously shown
     * profile or version.
     */
    override fun invoke(currentState: SettingHomeState): SettingHomeState = if (apiResult is ApiResult.Success) {
        val (userInfo, serviceInfo, languageInfo) = apiResult.data
        val serviceInfoModel = serviceInfo.toUiModel()

        // hasNewVersion is the negation of VersionUtils.isLatest, comparing the app's build
        // version with the service's current version name.
        val version = VersionState(
            currentVersion = viewModel.buildVersion,
            hasNewVersion = !VersionUtils.isLatest(
                viewModel.buildVersion,
                serviceInfoModel.versionInfo.currentVersionName
            )
        )

        // Me takes its language from the user entity, and any other user type becomes Guest with
        // the fetched language info.
        when (userInfo) {
            is UserEntity.MeEntity -> SettingHomeState.Me(
                profileName = userInfo.name,
                countryName = userInfo.countryInfo.countryName,
                countryId = userInfo.countryInfo.countryId,
                systemLanguage = userInfo.systemLanguage,
                currentVersion = version
            )
            else -> SettingHomeState.Guest(
                systemLanguage = languageInfo,
                currentVersion = version
            )
        }
    } else { SettingHomeState.Guest() }

}
