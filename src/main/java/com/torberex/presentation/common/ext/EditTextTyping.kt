package com.torberex.presentation.common.ext

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports whether the user is typing: true on the first change after a pause, false once no change
 * has come for a while. The pending false report runs in [scope] and ends with it.
 */
fun EditText.typing(scope: CoroutineScope, onTyping: (Boolean) -> Unit) {
    var idleJob: Job? = null
    doAfterTextChanged {
        if (idleJob?.isActive != true) onTyping(true)
        idleJob?.cancel()
        idleJob = scope.launch {
            delay(TYPING_IDLE_MILLIS)
            onTyping(false)
        }
    }
}

private const val TYPING_IDLE_MILLIS = 1_000L
