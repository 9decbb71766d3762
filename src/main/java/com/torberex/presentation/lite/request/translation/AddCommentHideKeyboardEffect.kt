/*
 * Supplies a fixed effect telling the view to hide the keyboard.
 */
package com.torberex.presentation.lite.request.translation

internal object AddCommentHideKeyboardEffect : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect =
        ReqTranslationDetailEffect.HideKeyboardEffect
}
