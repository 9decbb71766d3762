/*
 * A do-nothing callback, usable wherever a no-argument lambda is required.
 */
package com.torberex.presentation.translate.audio.result

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
