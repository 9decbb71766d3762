/*
 * Produces NavigatePopBackEffect on every call; it takes no input and keeps no state.
 */
package com.torberex.presentation.lite.participation.translate

object ClickConfirmPopBackEffect : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.NavigatePopBackEffect
    }
}
