/*
 * No-argument callback whose invoke calls hideKeyBoard on the held TranslateInput via
 * forwardHideKeyboard.
 */
package com.torberex.app.ui.translate

internal class HideKeyboardAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardHideKeyboard()
    }
    public fun forwardHideKeyboard(): Unit = receiver.hideKeyBoard()
}
