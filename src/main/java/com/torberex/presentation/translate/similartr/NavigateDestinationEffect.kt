/*
 * On each call, builds an effect that navigates to the given destination, carrying the data of the
 * Loaded state supplied at construction.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.presentation.translate.model.TranslateDestination

internal class NavigateDestinationEffect(
    private val destination: TranslateDestination,
    private val currentStateIf: SimilarTrState.Loaded
) : () -> SimilarTrEffect {
    override fun invoke(): SimilarTrEffect = SimilarTrEffect.NavigateToTrDestination(
        destination,
        currentStateIf.data
    )
}
