/*
 * No-argument callback that calls showLoginDialog on the held TranslateInput each time it runs.
 */
package com.torberex.app.ui.translate

internal class ShowLoginDialogAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardShowLoginDialog()
    }
    public fun forwardShowLoginDialog(): Unit = receiver.showLoginDialog()
}
