/*
 * Wraps a no-argument callback as a Function0 that forwards each invocation to it.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusRequestTrClickAction(
    private val onRequestTrClicked: () -> Unit,
): Function0<Unit> {
    override operator fun invoke() {
        this.onRequestTrClicked()
    }
}
