/*
 * Lists the one-shot effects the settings home screen can emit through the ViewEffect contract: a
 * restart-app dialog request and navigation to settings sub-screens, terms, open-source notices
 * and a web view.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.deeplink.DeepLink
import kotlin.jvm.JvmInline

sealed interface SettingHomeEffect : ViewEffect {
    data object ShowRestartAppDialog : SettingHomeEffect
    data object NavToSettingLanguage : SettingHomeEffect
    data object NavigateToSettingNotification : SettingHomeEffect
    data object NavigateToSettingVersionCheck : SettingHomeEffect
    data object NavigateToSettingLogin : SettingHomeEffect
    /**
     * A value class holds exactly one property, so each effect with a parameter carries only that
     * value.
     */
    @JvmInline
    value class NavigateToSettingCountryList(val countryId: Int) : SettingHomeEffect
    data object NavigateToSettingTerms : SettingHomeEffect
    data object NavigateToSettingOpenSource : SettingHomeEffect
    @JvmInline
    value class NavigateTerms(val deepLink: DeepLink) : SettingHomeEffect
    @JvmInline
    value class NavigateToWebView(val systemLanguageCode: String) : SettingHomeEffect
}
