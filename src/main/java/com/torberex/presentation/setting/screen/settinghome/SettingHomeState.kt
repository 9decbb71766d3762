/*
 * Models the settings home screen as either a Me or a Guest state, both carrying version and
 * system language.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE

sealed interface SettingHomeState: ViewState {

    val version: VersionState

    val systemLanguage: LanguageInfoEntity

    /**
     * All three visibility flags are derived from the subtype, so they are true only for Me and
     * false for Guest.
     */
    val visibleLoginMenu: Boolean
        get() = this is Me

    val visibleCountryMenu: Boolean
        get() = this is Me

    val visibleNotificationMenu: Boolean
        get() = this is Me

    /**
     * Until filled, names default to empty strings and countryId to -1.
     */
    data class Me(
        val userName: String = "",
        val countryName: String = "",
        val countryId: Int = -1,
        override val systemLanguage: LanguageInfoEntity = EMPTY_LANGUAGE,
        override val version: VersionState = VersionState()
    ) : SettingHomeState

    /**
     * Has no user or country fields.
     */
    data class Guest(
        override val systemLanguage: LanguageInfoEntity = EMPTY_LANGUAGE,
        override val version: VersionState = VersionState()
    ) : SettingHomeState
}
