/*
 * Creates a new observable Compose float state that starts at zero each time it is called.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal val SttQcEditDurationFactory: () -> MutableFloatState = { mutableFloatStateOf(0f) }
