/*
 * Wraps the captured Questioning state's currentQuestion in a ShowAnswerResult effect, reading it
 * each time it is invoked.
 */
package com.torberex.presentation.mypage.language.test

internal class SubmitAnswerResultEffect(
    private val state: LanguageTestState.Questioning
) : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return LanguageTestEffect.ShowAnswerResult(
            state.currentQuestion
        )
    }
}
