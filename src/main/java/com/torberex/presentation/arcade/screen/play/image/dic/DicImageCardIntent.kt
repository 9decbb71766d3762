/*
 * Lists every action the image card's view model handles: SetUp carries the card to show,
 * InputChanged carries the typed text, and the rest are plain clicks that carry no data.
 */
package com.torberex.presentation.arcade.screen.play.image.dic

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.DicImage

sealed interface DicImageCardIntent : ViewIntent {
    data class SetUp(val card: DicImage) : DicImageCardIntent

    data class InputChanged(val text: String) : DicImageCardIntent

    data object ReportClicked : DicImageCardIntent

    data object ImageClicked : DicImageCardIntent

    data object SkipClicked : DicImageCardIntent

    data object SubmitClicked : DicImageCardIntent

    data object CancelClicked : DicImageCardIntent
}
