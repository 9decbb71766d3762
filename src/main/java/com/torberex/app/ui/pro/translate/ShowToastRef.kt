/*
 * Exposes the held fragment's showToast as a plain function taking a String, for passing as a
 * callback.
 */
package com.torberex.app.ui.pro.translate

import androidx.fragment.app.Fragment
import toast.showToast
import kotlin.String

internal class ShowToastRef(private val receiver: Fragment) : (String) -> Unit {
    override fun invoke(input: String) {
        receiver.showToast(
            input
        )
    }
}
