/*
 * Emits a snackbar effect whose point depends on the feedback flag in the given Success state.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

internal suspend fun SttQcPlayViewModel.showSubmitSnackbar(
    currentStateIf: SttQcPlayState.Success,
) {
    setEffect {
        SttQcPlayEffect.ShowSnackbar(
            point = if (currentStateIf.isFeedbackCorrect) {
                currentStateIf.cardInfo.basePoint
            } else {
                currentStateIf.cardInfo.maxPoint
            }
        )
    }
}
