/*
 * Display data for one language entry of a profile.
 */
package com.torberex.presentation.profile.model

data class ProLanguageUiModel(
    val title: String,
    val isLangPairInfo: Boolean,
    val fromLanguageOrigin: String,
    val toLanguageOrigin: String,
)
