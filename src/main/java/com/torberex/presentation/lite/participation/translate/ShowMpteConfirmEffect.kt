/*
 * Effect factory that yields ShowUsingMpteConfirmDialog for the given machine translation result,
 * carrying that result's id and type so the dialog refers to the entry the user chose.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.lite.MachineTranslateResultUiModel

class ShowMpteConfirmEffect(
    private val mt: MachineTranslateResultUiModel,
) : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.ShowUsingMpteConfirmDialog(
            mt.id,
            mt.type
        )
    }
}
