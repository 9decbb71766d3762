/*
 * String callback forwarding its argument through forwardShowEmailVerifyAlert to
 * showEmailVerifyAlert on the held TranslateInput.
 */
package com.torberex.app.ui.translate

internal class ShowEmailVerifyAlertFunction(private val receiver: TranslateInput):
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        forwardShowEmailVerifyAlert(p1)
    }
    public fun forwardShowEmailVerifyAlert(p0: String) =
        receiver.showEmailVerifyAlert(p0)
}
