/*
 * Dispatches OnClickRefresh to the supplied intent handler each time it is invoked.
 */
package com.torberex.presentation.translate.audio

private class RefreshAction(
    private val action: (AudioTranslationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationIntent.OnClickRefresh)
    }
}
