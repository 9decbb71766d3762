/*
 * Stateless singleton whose every invocation returns the NavigateToProofread effect.
 */
package com.torberex.presentation.translate.home

private object ProofreadNavigationEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToProofread
    }
}
