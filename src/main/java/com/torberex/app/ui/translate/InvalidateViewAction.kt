/*
 * No-argument callback that runs invalidateView on the held TranslateInput each time it is
 * invoked, through forwardInvalidateView.
 */
package com.torberex.app.ui.translate

internal class InvalidateViewAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardInvalidateView()
    }
    public fun forwardInvalidateView(): Unit = receiver.invalidateView()
}
