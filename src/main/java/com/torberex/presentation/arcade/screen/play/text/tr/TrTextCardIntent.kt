/*
 * Lists the actions the text card view model reacts to in processIntent, each handled by one
 * branch there.
 */
package com.torberex.presentation.arcade.screen.play.text.tr

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrText

sealed interface TrTextCardIntent : ViewIntent {
    /**
     * Carries the card whose fields replace the whole screen state.
     */
    @JvmInline
    value class Setup(val card: TrText) : TrTextCardIntent

    data object SkipClicked : TrTextCardIntent

    data object CancelClicked : TrTextCardIntent

    data object SubmitClicked : TrTextCardIntent

    @JvmInline
    value class UserInputChanged(val input: String) : TrTextCardIntent

    data object ReportClicked : TrTextCardIntent
}
