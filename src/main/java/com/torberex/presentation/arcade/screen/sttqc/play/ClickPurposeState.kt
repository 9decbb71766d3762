package com.torberex.presentation.arcade.screen.sttqc.play

internal class ClickPurposeState(
    private val currentState: SttQcPlayState.Success,
    private val intent: SttQcPlayIntent.OnClickPurposeItem
) : (SttQcPlayState) -> SttQcPlayState {
    override fun invoke(state: SttQcPlayState): SttQcPlayState {
        // Stores the clicked purpose index from the intent as selectedPurposeIndex.
        return currentState.copy(
            selectedPurposeIndex = intent.selectedIndex
        )
    }
}
