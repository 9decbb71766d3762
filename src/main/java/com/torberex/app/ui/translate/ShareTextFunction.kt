/*
 * String callback that passes its text unchanged to shareText on the held TranslateInput.
 */
package com.torberex.app.ui.translate

internal class ShareTextFunction(private val receiver: TranslateInput): Function1<String, Unit> {
    override fun invoke(p1: String) {
        forwardShareText(p1)
    }
    public fun forwardShareText(p0: String) = receiver.shareText(p0)
}
