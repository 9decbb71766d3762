/*
 * Wraps a fragment as a function that shows each given string as a toast.
 */
package com.torberex.app.ui.pro.proofread

import androidx.fragment.app.Fragment
import util.showToast

internal class ShowToastFunction(receiver: Fragment) : Function1<String, Unit> {

    private val receiver = receiver

    override fun invoke(p: String) {
        receiver.showToast(p)
    }
}
