/*
 * Creates a new Compose boolean state that starts false, later set true by the click handler.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val SttQcEditIsAnswerClickedFactory: () -> MutableState<Boolean> = { mutableStateOf(false) }
