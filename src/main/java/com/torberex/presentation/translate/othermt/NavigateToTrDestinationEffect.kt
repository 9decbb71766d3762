/*
 * Builds a navigation effect that pairs the given destination with the request data from the
 * loaded state captured at construction.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.translate.model.TranslateDestination

class NavigateToTrDestinationEffect(
    private val destination: TranslateDestination,
    private val loadedState: OtherMtState.Loaded,
) : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.NavigateToTrDestination(destination, loadedState.data)
}
