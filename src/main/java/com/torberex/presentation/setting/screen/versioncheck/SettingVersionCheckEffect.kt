/*
 * Navigation effects for the version-check screen: open the download store, or open a web view
 * with a URL and title.
 */
package com.torberex.presentation.setting.screen.versioncheck

import com.torberex.core.mvi.ViewEffect

sealed interface SettingVersionCheckEffect : ViewEffect {

    data object NavigateToDownloadStore : SettingVersionCheckEffect

    data class NavigateToWebView(val url: String, val title: String) : SettingVersionCheckEffect
}
