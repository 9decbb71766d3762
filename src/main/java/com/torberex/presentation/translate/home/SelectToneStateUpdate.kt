/*
 * Copies the Success state captured at construction and sets only selectedToneIndex; the passed
 * state is not read.
 */
package com.torberex.presentation.translate.home

internal class SelectToneStateUpdate(
    private val currentState: TranslateHomeState.Success,
    private val index: Int,
) : (TranslateHomeState) -> TranslateHomeState {

    override fun invoke(state: TranslateHomeState): TranslateHomeState {
        return currentState.copy(selectedToneIndex = index)
    }
}
