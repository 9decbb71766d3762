/*
 * Discards whatever state is current and returns the Questioning state this update was built with.
 */
package com.torberex.presentation.mypage.language.test

internal class LoadQuestionStateUpdate(
    private val state: LanguageTestState.Questioning
) : (LanguageTestState) -> LanguageTestState {
    override fun invoke(currentState: LanguageTestState): LanguageTestState {
        return state
    }
}
