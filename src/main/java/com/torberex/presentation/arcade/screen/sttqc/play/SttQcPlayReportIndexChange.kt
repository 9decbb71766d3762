/*
 * Wraps the Int index it receives in an OnChangeReportIndex intent and dispatches it to the view
 * model.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal class SttQcPlayReportIndexChange(
    private val viewModel: SttQcPlayViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) =
        viewModel.dispatch(SttQcPlayIntent.OnChangeReportIndex(index))
}
