/*
 * Turns a checkbox change into the intent that records the modify warning's do-not-show-again
 * choice.
 */
package com.torberex.presentation.translate.audio.result

internal class ModifyWarningNotAgainChangeAction(private val action: (AudioTranslationResultIntent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        action(AudioTranslationResultIntent.OnChangeModifyWarningDialogNotAgain(isChecked))
    }
}
