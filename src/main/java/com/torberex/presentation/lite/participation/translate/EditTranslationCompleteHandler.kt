/*
 * Success callback for the edit-translation use case: it ignores its None result and emits
 * EditTranslationCompleteEffect through the view model.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.domain.model.None

class EditTranslationCompleteHandler(
    private val model: TranslationSubmissionViewModel
) : (None) -> Unit {
    override fun invoke(result: None) {
        model.setEffect(EditTranslationCompleteEffect)
    }
}
