/*
 * Ignores the incoming language test state and returns the Questioning state captured at
 * construction.
 */
package com.torberex.presentation.mypage.language.test

internal class AnswerClickedStateUpdate(
    private val state: LanguageTestState.Questioning
) : (LanguageTestState) -> LanguageTestState {
    override fun invoke(currentState: LanguageTestState): LanguageTestState {
        return state
    }
}
