/*
 * Builds a NavigateToTranslateInput effect pairing the captured snapshot's id with the mtId given
 * at construction.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class NavigateToMachineTranslateInputEffect(
    private val loaded: PartTranslationDetailState.Loaded,
    private val mtId: Long
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToTranslateInput(loaded.id, mtId)
    }
}
