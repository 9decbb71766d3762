/*
 * Singleton factory whose every call creates a new Compose mutable state starting at false.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmailChangedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
