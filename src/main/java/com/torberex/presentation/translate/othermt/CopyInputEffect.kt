/*
 * Builds a copy effect that carries the input content of the captured loaded state.
 */
package com.torberex.presentation.translate.othermt

class CopyInputEffect(
    private val loadedState: OtherMtState.Loaded,
) : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.CopyInput(loadedState.data.content)
}
