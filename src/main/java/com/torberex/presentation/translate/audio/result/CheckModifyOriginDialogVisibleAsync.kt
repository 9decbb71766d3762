/*
 * Runs the modify-origin dialog visibility check use case from the view model, with no input.
 */
package com.torberex.presentation.translate.audio.result

private suspend fun AudioTranslationResultViewModel.checkModifyOriginDialogVisibleAsync() =
    checkModifyOriginDialogVisibleUseCase(Unit)
