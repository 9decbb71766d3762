/*
 * Wraps a prebuilt detail effect so that each call returns that same stored instance.
 */
package com.torberex.presentation.pro.participation.pfdetail

internal class ConstantEffect(
    private val effect: PartProProofreadDetailEffect
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return effect
    }
}
