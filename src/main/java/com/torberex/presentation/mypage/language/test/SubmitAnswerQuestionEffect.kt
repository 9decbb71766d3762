/*
 * Wraps the captured Questioning state's currentQuestion in a ShowQuestion effect, reading it each
 * time it is invoked.
 */
package com.torberex.presentation.mypage.language.test

internal class SubmitAnswerQuestionEffect(
    private val state: LanguageTestState.Questioning
) : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return LanguageTestEffect.ShowQuestion(
            state.currentQuestion
        )
    }
}
