/*
 * Actions the version check fragment sends to its view model, covering the update tap and the
 * store fallback.
 */
package com.torberex.presentation.setting.screen.versioncheck

import com.torberex.core.mvi.ViewIntent

sealed interface SettingVersionCheckIntent : ViewIntent {

    @JvmInline
    value class MoveToStore(val url: String) : SettingVersionCheckIntent

    data object OnClickUpdateButton : SettingVersionCheckIntent
}
