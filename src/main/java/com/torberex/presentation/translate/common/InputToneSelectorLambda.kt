/*
 * Stores a composable lambda that draws InputToneSelector with 16 dp padding.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The selected tone is always the fixed key string tempKey, on every call of this lambda.
 */
internal val inputToneSelectorLambda: @Composable () -> Unit = {
    InputToneSelector(
        selectedToneType = "tempKey", modifier = Modifier.padding(16.dp)
    )
}
