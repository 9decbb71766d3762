/*
 * Yields the NavigateToPopBack effect on each call, carrying no data from state.
 */
package com.torberex.presentation.lite.participation.trdetail

internal object NavigateToBackEffect : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToPopBack
    }
}
