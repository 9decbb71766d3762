/*
 * Runs the request callback, then hides the software keyboard; a null controller just skips the
 * hiding.
 */
package com.torberex.presentation.aiplus.screen

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class AiPlusRequestClickAction(
    private val onAiPlusRequestClicked: () -> Unit,
    private val currentKeyboardController: SoftwareKeyboardController?,
): Function0<Unit> {
    override operator fun invoke() {
        this.onAiPlusRequestClicked()
        currentKeyboardController?.hide()
    }
}
