/*
 * Holds four lists of domain LanguageInfoEntity values for the arcade dashboard, with no
 * UI-specific conversion.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.language.LanguageInfoEntity

data class ArcadeLanguages(
    val allList: List<LanguageInfoEntity>,
    val participatedList: List<LanguageInfoEntity>,
    val availableList: List<LanguageInfoEntity>,
    val supportedList: List<LanguageInfoEntity>
)
