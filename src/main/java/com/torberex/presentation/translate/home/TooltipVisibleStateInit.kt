/*
 * Creates the initial state holder for tooltip visibility.
 */
package com.torberex.presentation.translate.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TooltipVisibleStateInit : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state starting hidden, so all users of one tooltip must share the
     * same instance.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
