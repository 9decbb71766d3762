/*
 * Models the version check screen as either Loading or Success. A Success holds the current and
 * latest version strings, and both the status text and whether updating is allowed come from
 * isLatest alone.
 */
package com.torberex.presentation.setting.screen.versioncheck

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.langset.LangSet

sealed interface SettingVersionCheckState : ViewState {

    data object Loading : SettingVersionCheckState

    data class Success(
        val currentVersion: String = "",
        val latestVersion: String = "",
        val isLatest: Boolean = true
    ) : SettingVersionCheckState {

        /**
         * Because isLatest defaults to true, a bare Success() shows the newest-version message and
         * keeps updating disabled.
         */
        val versionStatus: String
            get() = when {
                isLatest -> LangSet["using_newest_version"]
                else -> LangSet["using_pre_version"]
            }

        val isUpdatable: Boolean
            get() = !isLatest
    }
}
