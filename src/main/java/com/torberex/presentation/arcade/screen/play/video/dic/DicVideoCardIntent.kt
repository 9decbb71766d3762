/*
 * Lists the actions this video card's view model handles: loading a card, text edits, and clicks
 * on report, skip, cancel and submit; single-value intents are value classes.
 */
package com.torberex.presentation.arcade.screen.play.video.dic

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.arcade.model.DicVideo
import kotlin.jvm.JvmInline

sealed interface DicVideoCardIntent : ViewIntent {
    @JvmInline
    value class UserInputChanged(val input: String) : DicVideoCardIntent
    @JvmInline
    value class Setup(val card: DicVideo) : DicVideoCardIntent
    data object ReportClicked : DicVideoCardIntent
    data object SkipClicked : DicVideoCardIntent
    data object CancelClicked : DicVideoCardIntent
    data object SubmitClicked : DicVideoCardIntent
}
