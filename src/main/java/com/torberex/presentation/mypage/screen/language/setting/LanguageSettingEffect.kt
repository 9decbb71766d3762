/*
 * One-off events the language settings screen emits: navigating to a language test or to adding a
 * language, and showing the email verification dialog, the delete confirmation dialog, or a
 * language guide at a web URL.
 */
package com.torberex.presentation.mypage.screen.language.setting

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.presentation.common.model.ApplyLanguageTest

interface LanguageSettingEffect : ViewEffect {
    data class NavigateLanguageTest(
        val languageId: Int,
        val applyLanguageTest: ApplyLanguageTest
    ) : LanguageSettingEffect

    @JvmInline
    value class ShowEmailVerifyDialogEffect(val email: String) : LanguageSettingEffect

    data object NavigateAddLanguage : LanguageSettingEffect

    /**
     * Carries the language entity to delete together with addableCount, so the dialog receives
     * both.
     */
    data class ShowConfirmDeleteDialogEffect(
        val addableCount: Int,
        val usingLanguageEntity: UsingLanguageEntity
    ) : LanguageSettingEffect

    @JvmInline
    value class ShowLanguageGuideEffect(val webUrl: String) : LanguageSettingEffect
}
