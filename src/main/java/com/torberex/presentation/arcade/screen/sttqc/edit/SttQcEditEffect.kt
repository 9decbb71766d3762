/*
 * Declares the two ViewEffect values of this edit screen, each a stateless data object.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import com.torberex.core.mvi.ViewEffect

sealed interface SttQcEditEffect : ViewEffect {
    data object NavPopback : SttQcEditEffect
    data object ShowWrongToast : SttQcEditEffect
}
