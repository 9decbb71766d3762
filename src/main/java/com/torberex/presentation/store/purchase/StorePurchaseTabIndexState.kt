/*
 * Supplies a new MutableIntState starting at 0 each time it is invoked.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object StorePurchaseTabIndexState : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(0)
    }
}
