/*
 * Function object that returns the navigate-to-login effect whenever invoked.
 */
package com.torberex.presentation.translate.similartr

internal object ClickRequestLoginEffect : () -> SimilarTrEffect {
    override fun invoke(): SimilarTrEffect {
        return SimilarTrEffect.NavigateToLogin
    }
}
