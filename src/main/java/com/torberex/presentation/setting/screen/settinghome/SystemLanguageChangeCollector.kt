/*
 * Handles the results of a system language change. On success, the current state decides where the
 * new language is saved: the user path for Me, local storage for Guest. After that, the restart
 * dialog is requested. On error, a toast is shown instead and the dialog is skipped.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class SystemLanguageChangeCollector(private val viewModel: SettingHomeViewModel) :
    FlowCollector<ApiResult<LanguageInfoEntity>> {
    override suspend fun emit(result: ApiResult<LanguageInfoEntity>) {
        when (result) {
            // Loading skips the restart dialog below
            is ApiResult.Loading -> return

            is ApiResult.Success -> {
                // State is read once for each check. If it is neither Me nor Guest, nothing is
                // saved, but the restart dialog is still requested.
                if (viewModel.state.value is SettingHomeState.Me) {
                    viewModel.processUpdateUserSystemLangId(result.data)
                }
                if (viewModel.state.value is SettingHomeState.Guest) {
                    viewModel.processUpdateLocalDataStoreSystemLangId(result.data)
                }
            }

            is ApiResult.Error -> {
                // Uses the base-exception message when it exists; otherwise uses the
                // disconnect_interval text.
                viewModel.setToastEffect { result.exception.asBaseExceptionOrNull()?.message
                    ?: LangSet["disconnect_interval"] }
                return
            }
        }

        // Runs only after Success; Error shows its toast and skips the restart dialog.
        viewModel.setEffect { SettingHomeEffect.ShowRestartAppDialog }
    }
}
