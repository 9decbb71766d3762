/*
 * Backs a warning dialog with a confirm action and a "not again" checkbox, and keeps the checkbox
 * flag in state. processIntent routes intents: a toggle flips the flag, and a confirm reads the
 * flag. On confirm, the use case picked by the purpose runs only when the flag is set, and a
 * dismiss effect is then always emitted.
 */
package com.torberex.presentation.translate.deleteaudio

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.translate.UpdateAudioDeleteDialogVisibleUseCase
import com.torberex.domain.usecase.translate.UpdateModifyOriginDialogVisibilityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AudioTrWarningDialogViewModel @Inject constructor(
    private val updateAudioDeleteDialogVisibleUseCase: UpdateAudioDeleteDialogVisibleUseCase,
    private val updateModifyOriginDialogVisibilityUseCase: UpdateModifyOriginDialogVisibilityUseCase
) : MVIViewModel<AudioTrWarningDialogIntent, AudioTrWarningDialogState, AudioTrWarningDialogEffect>() {

    override fun createInitialState(): AudioTrWarningDialogState {
        return AudioTrWarningDialogState()
    }

    override suspend fun processIntent(intent: AudioTrWarningDialogIntent) {
        when (intent) {
            is AudioTrWarningDialogIntent.ConfirmClicked -> {
                confirmClicked(intent.purpose)
            }
            is AudioTrWarningDialogIntent.CheckboxNotAgainToggled -> setState {
                // Flips rather than sets, so two toggles bring the flag back to false.
                copy(isNotAgainChecked = !isNotAgainChecked)
            }
        }
    }

    private suspend fun confirmClicked(purpose: Purpose) {
        if (state.value.isNotAgainChecked) {
            when (purpose) {
                Purpose.DeleteAudio -> updateAudioDeleteDialogVisibleUseCase(Unit)
                Purpose.ModifyOrigin -> updateModifyOriginDialogVisibilityUseCase(Unit)
                Purpose.ClearOrigin -> updateModifyOriginDialogVisibilityUseCase(Unit)
            }
        }

        setEffect { AudioTrWarningDialogEffect.OnDismiss }
    }
}
