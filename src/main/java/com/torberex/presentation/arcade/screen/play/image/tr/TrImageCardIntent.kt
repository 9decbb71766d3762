/*
 * Lists every intent the image card accepts: setting up from a TrImage card, changed input text,
 * and clicks on submit, image, report, skip and cancel.
 */
package com.torberex.presentation.arcade.screen.play.image.tr

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrImage

sealed interface TrImageCardIntent : ViewIntent {
    data class SetUp(val card: TrImage) : TrImageCardIntent

    data class InputChanged(val text: String): TrImageCardIntent

    data object SubmitClicked : TrImageCardIntent

    data object ImageClicked : TrImageCardIntent

    data object ReportClicked : TrImageCardIntent

    data object SkipClicked : TrImageCardIntent

    data object CancelClicked : TrImageCardIntent
}
