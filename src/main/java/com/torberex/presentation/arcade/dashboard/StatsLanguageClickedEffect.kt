/*
 * Builds the stats language picker effect from the loaded state's language options and its current
 * selection.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.domain.model.language.LanguageInfo
import language.LanguageCodeMapper

internal class StatsLanguageClickedEffect(
    private val currentState: ArcadeDashboardState.Loaded
) : () -> ArcadeDashboardEffect {

    override fun invoke(): ArcadeDashboardEffect {
        // The fallback language always comes first, ahead of the stats languages, so with empty
        // stats the list holds only the fallback.
        val languageOptions = mutableListOf<LanguageInfo>().apply {
            add(LanguageCodeMapper.fallback())
            addAll(currentState.stats.languages)
        }
        return ArcadeDashboardEffect.LanguageSelectEffect(
            languageOptions = languageOptions,
            selectedLanguage = currentState.selectedLanguage
        )
    }
}
