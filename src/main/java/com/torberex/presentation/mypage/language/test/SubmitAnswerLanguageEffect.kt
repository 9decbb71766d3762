/*
 * Builds a ShowLanguageResult effect carrying the origin of the LanguageInfo captured at
 * construction, read on each call.
 */
package com.torberex.presentation.mypage.language.test

import com.torberex.domain.model.language.LanguageInfo

internal class SubmitAnswerLanguageEffect(
    private val language: LanguageInfo
) : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return LanguageTestEffect.ShowLanguageResult(
            language.origin
        )
    }
}
