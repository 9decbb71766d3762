/*
 * Empties the target string whenever invoked; the received value is ignored, so any emission
 * clears it.
 */
package com.torberex.app.ui.auth.viewmodel

import androidx.lifecycle.MutableLiveData

internal class ClearStringObserver(
    private val target: MutableLiveData<String>
) : (String) -> Unit {
    override fun invoke(unused: String) {
        target.value = ""
    }
}
