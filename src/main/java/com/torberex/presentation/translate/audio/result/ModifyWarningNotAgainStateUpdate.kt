/*
 * A state reducer that ignores its incoming state and returns the captured Success copy with
 * showModifyWarningDialogNotAgainChecked set to isChecked.
 */
package com.torberex.presentation.translate.audio.result

internal class ModifyWarningNotAgainStateUpdate(
    private val success: AudioTranslationResultState.Success,
    private val isChecked: Boolean,
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(state: AudioTranslationResultState): AudioTranslationResultState {
        return success.copy(showModifyWarningDialogNotAgainChecked = isChecked)
    }
}
