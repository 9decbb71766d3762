/*
 * Turns TranslateInput.handleSnackbar into a function over TranslateWarn; invoke forwards each
 * warning unchanged through forwardHandleSnackbar to the receiver.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.TranslateWarn

internal class HandleSnackbarFunction(private val receiver: TranslateInput): Function1<TranslateWarn, Unit> {
    override fun invoke(p1: TranslateWarn) {
        forwardHandleSnackbar(p1)
    }
    public fun forwardHandleSnackbar(p0: TranslateWarn) = receiver.handleSnackbar(p0)
}
