/*
 * Sends the OnNavigateBack intent through the supplied handler each time it is invoked.
 */
package com.torberex.presentation.translate.audio

private class NavigateBackAction(
    private val action: (AudioTranslationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationIntent.OnNavigateBack)
    }
}
