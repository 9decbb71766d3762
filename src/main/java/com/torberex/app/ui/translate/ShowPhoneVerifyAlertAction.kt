/*
 * No-argument callback that calls showPhoneVerifyAlert on the held TranslateInput each time it
 * runs.
 */
package com.torberex.app.ui.translate

internal class ShowPhoneVerifyAlertAction(private val receiver: TranslateInput): Function0<Unit> {
    override fun invoke() {
        forwardShowPhoneVerifyAlert()
    }
    public fun forwardShowPhoneVerifyAlert(): Unit = receiver.showPhoneVerifyAlert()
}
