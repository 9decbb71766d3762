/*
 * Wraps a Fragment as an AlertDialogSpec callback; invoke routes each spec through
 * forwardShowAlert to the showAlert extension called on that fragment.
 */
package com.torberex.app.ui.translate

import androidx.fragment.app.Fragment
import com.torberex.app.ext.showAlert
import com.torberex.core.AlertDialogSpec

internal class ShowAlertFunction(private val receiver: Fragment): Function1<AlertDialogSpec, Unit> {
    override fun invoke(p1: AlertDialogSpec) {
        forwardShowAlert(p1)
    }
    public fun forwardShowAlert(p0: AlertDialogSpec) = receiver.showAlert(p0)
}
