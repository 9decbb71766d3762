/*
 * Defines the closed set of user actions the proofread input screen can send, so a handler can
 * match every case exhaustively. The object cases carry no data and return their own names from
 * toString. InputChanged is the only case carrying a value, the new text.
 */
package com.torberex.presentation.proofread.proofreadinput

import com.torberex.core.mvi.ViewIntent

sealed interface ProofreadInputIntent: ViewIntent {

    data object Refresh : ProofreadInputIntent {
        override fun toString(): String {
            return "Refresh"
        }
    }

    data object LanguageChanged : ProofreadInputIntent {
        override fun toString(): String {
            return "LanguageChanged"
        }
    }

    data object RequestClicked : ProofreadInputIntent {
        override fun toString(): String {
            return "RequestClicked"
        }
    }

    data object InputClearClicked : ProofreadInputIntent {
        override fun toString(): String {
            return "InputClearClicked"
        }
    }

    @JvmInline
    value class InputChanged(val input: String): ProofreadInputIntent
}
