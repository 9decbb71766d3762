/*
 * Wraps an effect that is already built so it can be emitted unchanged.
 */
package com.torberex.presentation.proofread

internal class ProofreadHomeNavigateHistory(
    private val effect: ProofreadHomeEffect
) : () -> ProofreadHomeEffect {
    override fun invoke() = effect
}
