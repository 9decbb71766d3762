/*
 * Function object that returns the navigate-to-account-info effect whenever invoked.
 */
package com.torberex.presentation.translate.similartr

internal object ClickRequestAccountInfoEffect : () -> SimilarTrEffect {
    override fun invoke(): SimilarTrEffect {
        return SimilarTrEffect.NavigateAccountInfo
    }
}
