/*
 * Wraps the Int index it receives in an OnClickPurposeItem intent and dispatches it to the view
 * model.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayPurposeItemClick(
    private val viewModel: SttQcPlayViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) =
        viewModel.dispatch(SttQcPlayIntent.OnClickPurposeItem(index))
}
