/*
 * Produces the ShowLoading effect on every call and holds no state.
 */
package com.torberex.presentation.mypage.language.test

internal object LoadQuestionEffectProvider : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return LanguageTestEffect.ShowLoading
    }
}
