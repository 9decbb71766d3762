/*
 * Maps each fetch result to screen state on the view model it is given. A Success compares the
 * app's build version with the latest version reported by the service, and any other result leaves
 * the state as it was.
 */
package com.torberex.presentation.setting.screen.versioncheck

import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.VersionUtils
import kotlinx.coroutines.flow.FlowCollector

class VersionCheckCollector(
    private val viewModel: SettingVersionCheckViewModel,
    private val buildVersion: String
) : FlowCollector<ApiResult<ServiceInfoEntity>> {
    override suspend fun emit(value: ApiResult<ServiceInfoEntity>) {
        if (value is ApiResult.Success) {
            // The service reports its version as currentVersionName, but it is shown as the latest
            // version, while the app's own build version fills currentVersion.
            val currentVersionName: String = value.data.toUiModel().versionInfo.currentVersionName
            viewModel.setState {
                SettingVersionCheckState.Success(
                    currentVersion = buildVersion,
                    latestVersion = currentVersionName,
                    isLatest = VersionUtils.isLatest(
                        currentVersion = buildVersion,
                        newestVersion = currentVersionName
                    )
                )
            }
        } else {
            SettingVersionCheckState.Loading
        }
    }
}
