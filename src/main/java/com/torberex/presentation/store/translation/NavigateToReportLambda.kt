/*
 * Builds, on every call, a report navigation effect with the product and cut ids from the captured
 * state and the target translation's id.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.store.model.CutTranslation

internal class NavigateToReportLambda(
    private val loaded: StoreTranslationState.Loaded,
    private val target: CutTranslation,
) : () -> StoreTranslationEffect {

    override fun invoke(): StoreTranslationEffect {
        return StoreTranslationEffect.NavigateToReport(
            loaded.productId, loaded.cutId, target.trId
        )
    }
}
