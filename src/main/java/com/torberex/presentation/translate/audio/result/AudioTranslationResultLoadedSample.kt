/*
 * Renders the loaded audio translation result with a default-constructed Success state, 16 dp
 * padding and the current keyboard state.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.common_compose.rememberKeyboardState

internal val AudioTranslationResultLoadedSample: @Composable() (() -> Unit) = {
      val keyboard = rememberKeyboardState().value
      AudioTranslationResultLoaded(modifier = Modifier.padding(16.dp), state =
          AudioTranslationResultState.Success(), keyboard = keyboard)
    }
