/*
 * An error callback that passes any Throwable straight to the view model's errorHandling.
 */
package com.torberex.presentation.lite.participation.translate

class EditTranslationErrorHandler(
    private val model: TranslationSubmissionViewModel
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        model.errorHandling(exception)
    }
}
