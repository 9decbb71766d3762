/*
 * Singleton factory that yields the HideKeyboard effect every time it is invoked.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal object HideKeyboardEffect : () -> PartProofreadDetailEffect {

    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.HideKeyboard
    }

}
