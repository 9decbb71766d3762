/*
 * User actions sent to the view model: setup, unlock tap, and every cancel path.
 */
package com.torberex.presentation.auth.dormant

import com.torberex.core.mvi.ViewIntent

sealed interface UnlockDormantIntent : ViewIntent {
    data object Setup : UnlockDormantIntent
    data object UnlockClicked : UnlockDormantIntent
    data object CancelClicked : UnlockDormantIntent
}
