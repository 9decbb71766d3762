/*
 * Builds the web-view navigation effect from the captured state's system language code.
 */
package com.torberex.presentation.setting.screen.settinghome

class NavigateToWebViewEffect(
    private val state: SettingHomeState
) : () -> SettingHomeEffect {

    override fun invoke() = SettingHomeEffect.NavigateToWebView(state.systemLanguage.code)

}
