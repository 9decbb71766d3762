/*
 * Creates a new observable Compose float state that starts at zero on each call.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal val SttQcEditCurrentPositionFactory: () -> MutableFloatState = { mutableFloatStateOf(0f) }
