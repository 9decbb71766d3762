/*
 * Turns each Float position the caller reports into an OnChangeCurrentPosition intent and
 * dispatches it to the view model.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayCurrentPositionChange(
    private val viewModel: SttQcPlayViewModel,
) : (Float) -> Unit {
    override fun invoke(position: Float) =
        viewModel.dispatch(SttQcPlayIntent.OnChangeCurrentPosition(position))
}
