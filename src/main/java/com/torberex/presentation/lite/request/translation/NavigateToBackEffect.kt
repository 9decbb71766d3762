/*
 * Supplies the fixed effect that pops the back stack.
 */
package com.torberex.presentation.lite.request.translation

internal object NavigateToBackEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect =
        ReqTranslationDetailEffect.NavigatePopBack
}
