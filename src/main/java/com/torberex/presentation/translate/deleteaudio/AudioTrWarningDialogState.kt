/*
 * Holds the not-again checkbox flag, which starts unchecked.
 */
package com.torberex.presentation.translate.deleteaudio

import com.torberex.core.mvi.ViewState

data class AudioTrWarningDialogState(
    val isNotAgainChecked: Boolean = false
) : ViewState
