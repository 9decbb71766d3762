/*
 * Turns the intent dispatcher into a no-argument callback that sends the swap-language intent on
 * each click.
 */
package com.torberex.presentation.translate.audio

internal class ClickSwapLanguageAction(
    private val action: (AudioTranslationIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        action(AudioTranslationIntent.OnClickSwapLanguage)
    }
}
