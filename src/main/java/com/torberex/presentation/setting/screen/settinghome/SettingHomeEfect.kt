/*
 * Lists the one-off navigation and UI effects the setting home screen can emit. Effects that carry
 * data each wrap one value: a country id, mail message, deep link or language code. The rest are
 * singletons with no arguments.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.deeplink.DeepLink
import kotlin.jvm.JvmInline

sealed interface SettingHomeEfect : ViewEffect {
    /**
     * An inline value class holds only the country id, and it is boxed when used through the
     * SettingHomeEfect interface type.
     */
    @JvmInline
    value class NavigateToSettingCountryList(val countryId: Int) : SettingHomeEfect
    object NavigateToSettingLogin : SettingHomeEfect
    object NavigateToSettingNotification : SettingHomeEfect
    object NavigateToSettingTerms : SettingHomeEfect
    object NavigateToSettingOpenSource : SettingHomeEfect
    object NavigateToSettingVersionCheck : SettingHomeEfect
    object NavigateToFaqList : SettingHomeEfect
    object ShowRestartAppDialog : SettingHomeEfect
    object NavToSettingLanguage : SettingHomeEfect
    @JvmInline
    value class SendMail(val message: String) : SettingHomeEfect
    @JvmInline
    value class NavigateTerms(val deepLink: DeepLink) : SettingHomeEfect
    @JvmInline
    value class NavigateToWebView(val systemLanguageCode: String) : SettingHomeEfect
}
