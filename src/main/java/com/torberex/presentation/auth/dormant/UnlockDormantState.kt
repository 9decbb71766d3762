/*
 * Wraps only the user name to display; it is empty by default.
 */
package com.torberex.presentation.auth.dormant

import com.torberex.core.mvi.ViewState

@JvmInline
value class UnlockDormantState(
    val userName: String = ""
) : ViewState
