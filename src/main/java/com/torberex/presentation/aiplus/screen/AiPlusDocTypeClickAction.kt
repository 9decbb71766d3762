/*
 * Wraps a no-argument callback as a Function0 that forwards every invoke to it.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusDocTypeClickAction(
    private val onClickDocType: () -> Unit,
): Function0<Unit> {
    override operator fun invoke() {
        this.onClickDocType()
    }
}
