/*
 * Produces NavigateToPopBack on every call, the same effect NavigateToBackEffect yields.
 */
package com.torberex.presentation.lite.participation.trdetail

internal object NavigateToBackStateEffect : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToPopBack
    }

}
