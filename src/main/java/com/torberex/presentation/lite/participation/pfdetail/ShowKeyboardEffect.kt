/*
 * Singleton factory that yields the ShowKeyboard effect every time it is invoked.
 */
package com.torberex.presentation.lite.participation.pfdetail

internal object ShowKeyboardEffect : () -> PartProofreadDetailEffect {

    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowKeyboard
    }

}
