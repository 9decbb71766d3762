/*
 * Adapts a no-argument callback so that each call dispatches the OnCancelFeedback intent to the
 * view model.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayCancelFeedback(
    private val viewModel: SttQcPlayViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.dispatch(SttQcPlayIntent.OnCancelFeedback)
}
