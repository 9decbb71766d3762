/*
 * Wraps a Fragment as a String callback; invoke passes the message through forwardShowToast to the
 * showToast extension called on that fragment.
 */
package com.torberex.app.ui.translate

import androidx.fragment.app.Fragment
import toast.showToast

internal class ShowToastFunction(private val receiver: Fragment): Function1<String, Unit> {
    override fun invoke(p1: String) {
        forwardShowToast(p1)
    }
    public fun forwardShowToast(p0: String) = receiver.showToast(p0)
}
