/*
 * Yields the fixed HideKeyboard effect on every call; addCommentSync passes it to setEffect.
 */
package com.torberex.presentation.lite.participation.trdetail

internal object AddCommentHideKeyboardEffect : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.HideKeyboard
    }
}
