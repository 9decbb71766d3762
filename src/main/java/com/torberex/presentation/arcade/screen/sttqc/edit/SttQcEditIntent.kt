/*
 * Declares the edit screen's one user intent, finishing editing, which carries the edits' input
 * state holder.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import com.torberex.core.mvi.ViewIntent

sealed interface SttQcEditIntent : ViewIntent {

    @JvmInline
    value class OnClickEditDone(
        val targets: EditsInputStateHolder
    ) : SttQcEditIntent
}
