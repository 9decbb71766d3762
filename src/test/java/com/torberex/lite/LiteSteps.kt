/*
 * Holds the one submission step shared by the lite tests: from the participant's translation
 * detail it opens the submission screen, waits for the request to load, enters the text, confirms
 * it, submits, and waits until the screen has gone.
 */
package com.torberex.lite

import com.torberex.app.AppHarness
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionFragment
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionIntent
import com.torberex.presentation.lite.participation.translate.TranslationSubmissionState
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailIntent

/** Steps of the lite tests that several classes take. */
internal object LiteSteps {

    /** From a participant's request detail, writes [translation] on the submission screen and submits it. */
    fun submitTranslation(app: AppHarness, part: PartTranslationDetailFragment, translation: String) {
        // Precondition: part must be the detail currently shown, since the wait that follows looks
        // at app.currentScreen.
        part.setIntent(PartTranslationDetailIntent.TranslateLayoutClicked)
        app.awaitUntil("the submission screen") { app.currentScreen is TranslationSubmissionFragment }
        val write = app.currentScreen as TranslationSubmissionFragment
        app.awaitUntil("the request to answer") { write.viewModel.state.value is TranslationSubmissionState.Loaded }
        // The text is entered, then confirmed, and only then submitted; the submit intent comes
        // after the input confirmation.
        write.setIntent(TranslationSubmissionIntent.InputTextChange(translation))
        write.setIntent(TranslationSubmissionIntent.InputConfirmButtonClicked)
        write.setIntent(TranslationSubmissionIntent.SubmitButtonClicked)
        // An identity check: the step returns once this submission screen is no longer on top.
        app.awaitUntil("the submission to finish") { app.currentScreen !== write }
    }
}
