/*
 * Sets the flag true only for non-empty text; assigning value must happen on the main thread.
 */
package com.torberex.app.ui.auth.viewmodel

import androidx.lifecycle.MutableLiveData

internal class CodeTextEnabledSetter(
    private val enabled: MutableLiveData<Boolean>
) : (String) -> Unit {
    override fun invoke(value: String) {
        enabled.value = value.isNotEmpty()
    }
}
