/*
 * Creates a new Compose boolean state that starts true rather than false on each call.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val SttQcEditIsShowOriginTooltipVisibleFactory: () -> MutableState<Boolean> = { mutableStateOf(true) }
