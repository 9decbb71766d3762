/*
 * Yields the Complete effect on every call and holds no state.
 */
package com.torberex.presentation.mypage.language.test

internal object SubmitAnswerCompleteEffect : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return LanguageTestEffect.Complete
    }
}
