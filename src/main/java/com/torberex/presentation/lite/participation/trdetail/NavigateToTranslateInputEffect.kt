/*
 * Builds NavigateToTranslateInput with the snapshot's id and -1 where
 * NavigateToMachineTranslateInputEffect passes an mtId.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class NavigateToTranslateInputEffect(
    private val loaded: PartTranslationDetailState.Loaded
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToTranslateInput(loaded.id, -1)
    }
}
