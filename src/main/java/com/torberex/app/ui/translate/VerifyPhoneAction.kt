/*
 * No-argument callback that calls verifyPhone on the held TranslateInput whenever invoked.
 */
package com.torberex.app.ui.translate

internal class VerifyPhoneAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardVerifyPhone()
    }
    public fun forwardVerifyPhone(): Unit = receiver.verifyPhone()
}
