/*
 * Supplies the single effect that asks the view to focus the comment input layout.
 */
package com.torberex.presentation.lite.participation.longtrdetail

object FocusCommentInputEffect : () -> PartLongTranslationDetailEffect {
    override fun invoke(): PartLongTranslationDetailEffect {
        return PartLongTranslationDetailEffect.FocusCommentInputLayoutEffect
    }
}
