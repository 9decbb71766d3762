/*
 * Defines the one-off events the language test screen sends to its view; being sealed, a when over
 * them can cover each case without an else branch.
 */
package com.torberex.presentation.mypage.screen.language.test

import com.torberex.core.mvi.ViewEffect

sealed interface LanguageTestEffect : ViewEffect {
    data class QuestionPassedEffect(val languageId: Int, val testId: Long): LanguageTestEffect
    data class QuestionFailedEffect(val languageId: Int, val testId: Long): LanguageTestEffect
    data object TestFailedEffect : LanguageTestEffect
    data class ShowTestInProgressDialog(val languageId: Int, val testId: Long) : LanguageTestEffect
    data class ShowTestStartDialog(val languageId: Int, val testId: Long) : LanguageTestEffect
    data class ShowTestFailedDialog(val hour: Int, val minutes: Int) : LanguageTestEffect
    data object PopBackEffect : LanguageTestEffect
    /**
     * Used through the interface type, this value class is boxed whenever it is emitted as a
     * LanguageTestEffect.
     */
    @JvmInline
    value class TestPassedEffect(val languageOrigin: String) : LanguageTestEffect
}
