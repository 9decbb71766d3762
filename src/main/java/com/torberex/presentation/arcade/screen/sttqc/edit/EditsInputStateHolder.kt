/*
 * Keeps a list of editable strings, each in its own observable state, and saves them across
 * recreation. The saver writes the current values as one list and builds a new holder from it on
 * restore. The remember function creates the holder from the given origins only when no saved
 * state exists.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable

class EditsInputStateHolder(val strings: List<String> = emptyList()) {
    val targets: List<MutableState<String>> by mutableStateOf(strings.map { mutableStateOf(it) })

    companion object {
        // Save copies each target's current value into a list wrapped in an outer list, and
        // restore reads element 0. For example, targets edited to "x" and "b" are saved as
        // [["x","b"]].
        val Saver: Saver<EditsInputStateHolder, Any> = listSaver<EditsInputStateHolder, List<String>>(
            save = { holder ->
                val values = emptyList<String>().toMutableList()
                holder.targets.map { target -> values.add(target.value) }.toList()
                listOf(values)
            },
            restore = { value ->
                EditsInputStateHolder(value[0])
            }
        )
    }
}

@Composable
fun rememberEditsInputStateHolder(origins: List<String> = emptyList()): EditsInputStateHolder {
    // There are no keys, so a later change to origins is ignored once a holder exists or has been
    // restored.
    return rememberSaveable(saver = EditsInputStateHolder.Saver) {
        EditsInputStateHolder(origins)
    }
}
