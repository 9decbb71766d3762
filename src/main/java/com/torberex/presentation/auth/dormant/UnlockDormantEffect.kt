/*
 * One-off effects that the dormant-unlock screen emits once unlocking or signing out finishes.
 */
package com.torberex.presentation.auth.dormant

import com.torberex.core.mvi.ViewEffect

sealed interface UnlockDormantEffect : ViewEffect {
    data object DormantUnlockComplete : UnlockDormantEffect
    data object SignOutComplete : UnlockDormantEffect
}
