/*
 * Intent sink that discards every intent, for places needing a uiAction.
 */
package com.torberex.presentation.translate.audio.result

object NoOpIntentHandler : (AudioTranslationResultIntent) -> Unit {
    override fun invoke(intent: AudioTranslationResultIntent) {
        // no-op
    }
}
