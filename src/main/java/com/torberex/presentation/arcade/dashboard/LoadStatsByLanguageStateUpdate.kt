package com.torberex.presentation.arcade.dashboard

import arcade.LanguageStats
import com.torberex.domain.model.language.LanguageInfo

internal class LoadStatsByLanguageStateUpdate(
    private val currentState: ArcadeDashboardState.Loaded,
    private val stats: LanguageStats,
    private val newLanguage: LanguageInfo
) : (ArcadeDashboardState) -> ArcadeDashboardState {

    // The new state is derived from the captured state, not from the one passed in.
    override fun invoke(state: ArcadeDashboardState): ArcadeDashboardState {
        // Stats and selected language are replaced together, so the stats shown match the new
        // language; other fields stay as captured.
        return currentState.copy(
            stats = stats,
            selectedLanguage = newLanguage
        )
    }
}
