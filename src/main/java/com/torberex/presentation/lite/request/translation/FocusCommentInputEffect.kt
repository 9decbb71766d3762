/*
 * Stateless factory that, when invoked, returns the effect asking the detail screen to focus its
 * comment input layout.
 */
package com.torberex.presentation.lite.request.translation

internal object FocusCommentInputEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect {
        return ReqTranslationDetailEffect.FocusCommentInputLayoutEffect
    }

}
