/*
 * Holds the dashboard screen's view state as one of three cases: loading, error, or success
 * carrying dashboard info, the language chosen for stats, and whether a pull-to-refresh is
 * running.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardInfo
import com.torberex.presentation.arcade.util.ext.ALL_LANGUAGE

sealed interface ArcadeDashboardState : ViewState {
    data object Loading : ArcadeDashboardState
    data object Error : ArcadeDashboardState
    /**
     * With no arguments, stats default to ALL_LANGUAGE and pull-to-refresh is off.
     */
    data class Success(
        val arcadeDashboardInfo: ArcadeDashboardInfo = ArcadeDashboardInfo(),
        val statsLanguage: LanguageInfoEntity = ALL_LANGUAGE,
        val isPullToRefresh: Boolean = false
    ) : ArcadeDashboardState
}
