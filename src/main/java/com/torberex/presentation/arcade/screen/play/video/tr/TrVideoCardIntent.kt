/*
 * Lists the actions a video card screen can receive: setting up a card, editing the answer text,
 * and the submit, skip, cancel and report buttons.
 */
package com.torberex.presentation.arcade.screen.play.video.tr

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.TrVideo

sealed interface TrVideoCardIntent : ViewIntent {

    @JvmInline
    value class Setup(val card: TrVideo) : TrVideoCardIntent

    @JvmInline
    value class UserInputChanged(val input: String) : TrVideoCardIntent

    /**
     * The button intents carry no data, so each is a single data object.
     */
    data object SubmitClicked: TrVideoCardIntent

    data object SkipClicked: TrVideoCardIntent

    data object CancelClicked: TrVideoCardIntent

    data object ReportClicked : TrVideoCardIntent
}
