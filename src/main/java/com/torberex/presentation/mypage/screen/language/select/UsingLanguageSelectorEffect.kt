/*
 * Declares the one-off effect that carries a chosen language's id, a ctlId and a level to
 * navigation.
 */
package com.torberex.presentation.mypage.screen.language.select

import com.torberex.core.mvi.ViewEffect

sealed interface UsingLanguageSelectorEffect : ViewEffect {
    data class LanguageSelectedEffect(
        val languageId: Int,
        val ctlId: Long,
        val level: Int
    ) : UsingLanguageSelectorEffect
}
