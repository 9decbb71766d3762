/*
 * Keeps one boolean flag in state that each Idle intent flips; on a Loaded intent it runs the
 * dialog-visibility use case only if the flag is set, then emits the Default effect either way.
 */
package com.torberex.presentation.translate.deleteaudio

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.translate.UpdateAudioDeleteDialogVisibleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAudioViewModel @Inject constructor(
    private val updateAudioDeleteDialogVisibleUseCase: UpdateAudioDeleteDialogVisibleUseCase
): MVIViewModel<ArcadeNavigationTarget, ArcadeHistoryFilterArgs, CrowdNotificationInfo>() {

    /**
     * The flag starts false, so a Loaded intent with no Idle before it skips the use case but
     * still emits Default.
     */
    override fun createInitialState() =  ArcadeHistoryFilterArgs(false)

    override suspend fun processIntent(intent: ArcadeNavigationTarget) {
        when(intent) {
            ArcadeNavigationTarget.Idle -> setState {
                copy(isChecked.not())
            }
            ArcadeNavigationTarget.Loaded -> {
                confirmClicked()
            }
        }
    }

    private suspend fun confirmClicked() {
        if (uiState.value.isChecked) {
            updateAudioDeleteDialogVisibleUseCase.execute(Unit)
        }

        setEffect {
            CrowdNotificationInfo.Default
        }
    }

}
