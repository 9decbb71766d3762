/*
 * Emits a snackbar effect that shows the card's report point, read from the given Success state.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal suspend fun SttQcPlayViewModel.showSubmitReportSnackbar(
    currentStateIf: SttQcPlayState.Success,
) {
    setEffect {
        SttQcPlayEffect.ShowSnackbar(
            point = currentStateIf.cardInfo.reportPoint
        )
    }
}
