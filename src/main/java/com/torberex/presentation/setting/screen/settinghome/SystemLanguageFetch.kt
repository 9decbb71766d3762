/*
 * Fetches the system language once through the view model's use case, passing Unit.
 */
package com.torberex.presentation.setting.screen.settinghome

class SystemLanguageFetch(
    private val viewModel: SettingHomeViewModel
) {

    suspend fun fetch() = viewModel.getSystemLanguageOneShotUseCase(Unit)

}
