/*
 * No-argument callback that asks the held TranslateInput to popBackStack whenever invoked, via
 * forwardPopBackStack.
 */
package com.torberex.app.ui.translate

internal class PopBackStackAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardPopBackStack()
    }
    public fun forwardPopBackStack(): Unit = receiver.popBackStack()
}
