/*
 * Forwards the caller's Boolean, which tells whether the chosen feedback item is positive, to the
 * view model as OnClickFeedbackItem.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayFeedbackItemClick(
    private val viewModel: SttQcPlayViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isPositive: Boolean) =
        viewModel.dispatch(SttQcPlayIntent.OnClickFeedbackItem(isPositive))
}
