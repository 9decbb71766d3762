/*
 * Provides a zero-argument callback that does nothing when invoked.
 */
package com.torberex.presentation.translate.audio

private object AudioTranslationScreenNoOpAction : () -> Unit {
    override fun invoke() {}
}
