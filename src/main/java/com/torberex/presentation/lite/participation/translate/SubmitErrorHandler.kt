/*
 * Error callback for a submission that passes the Throwable unchanged to the view model's
 * errorHandling.
 */
package com.torberex.presentation.lite.participation.translate

class SubmitErrorHandler(
    private val model: TranslationSubmissionViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.errorHandling(error)
    }
}
