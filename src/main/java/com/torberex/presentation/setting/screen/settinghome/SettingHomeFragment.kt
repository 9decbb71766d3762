/*
 * Hosts the settings home screen as a Compose-backed fragment and turns each navigation request
 * raised by SettingsScreen into a fragment action. In-app destinations go through navigate with
 * NavDirections from SettingHomeFragmentDirections and back goes through navPopBack, while the
 * help desk and terms pages open through deepLink with moveInOutOption.
 */
package com.torberex.presentation.setting.screen.settinghome

import androidx.compose.runtime.Composable
import com.torberex.domain.enums.LanguageType
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.UrlUtil
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt takes the real superclass as the annotation argument because the declared parent is
 * Hilt_SettingHomeFragment, which itself extends ComposableFragment, so RootContent here overrides
 * ComposableFragment's content hook.
 */
@AndroidEntryPoint(ComposableFragment::class)
class SettingHomeFragment : Hilt_SettingHomeFragment() {

    @Composable
    override fun RootContent() {
        // The country and language callbacks pass their arguments unchanged into the typed
        // directions, which fix the bundle keys. The help desk callback builds its WebView URL
        // from the given system language code and takes the page title from the ask_help_desk_btn
        // entry in LangSet.
        SettingsScreen(
            onNavPopback = { navPopBack() },
            onNavigateToAccountInfo = { navigate(SettingHomeFragmentDirections.actionSettingToAccountInfo()) },
            onNavigateToNotificationSetting = { navigate(SettingHomeFragmentDirections.actionSettingToNotificationSettings()) },
            onNavigateToCountrySelector = { fromType: FromType, countryId: Int ->
                val action =
                    SettingHomeFragmentDirections.actionSettingToSettingCountry(fromType, countryId)
                navigate(action)
            },
            onNavigateToLanguageSelector = { languageType: LanguageType, displayTypeName: String ->
                val action =
                    SettingHomeFragmentDirections.actionSettingToLanguageSelector(languageType, displayTypeName)
                navigate(action)
            },
            onNavigateToVersionCheck = {
                val action =
                    SettingHomeFragmentDirections.actionSettingToSettingVersionCheck()
                navigate(action)
            },
            onNavigateToHelpDesk = { systemLanguageCode: String ->
                deepLink(
                    DeepLink.WebView(
                        url = UrlUtil.makeHelpDeskUrl(systemLanguageCode),
                        title = LangSet.get("ask_help_desk_btn")
                    ),
                    moveInOutOption
                )
            },
            onNavigateToTerms = { deepLink ->
                deepLink(deepLink, moveInOutOption)
            }
        )
    }
}
