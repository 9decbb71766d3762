/*
 * Creates a new Compose int state that starts at -1, the index the click handler ignores.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal val SttQcEditFocusedIndexFactory: () -> MutableIntState = { mutableIntStateOf(-1) }
