/*
 * Turns a checkbox change into the intent that records the delete warning's do-not-show-again
 * choice.
 */
package com.torberex.presentation.translate.audio.result

internal class DeleteWarningNotAgainChangeAction(private val action: (AudioTranslationResultIntent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        action(AudioTranslationResultIntent.OnChangeDeleteWarningDialogNotAgain(isChecked))
    }
}
