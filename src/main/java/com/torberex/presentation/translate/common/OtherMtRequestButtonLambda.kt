/*
 * Stores a composable lambda that draws OtherMtRequestButton with 16 dp padding, so any other
 * parameters keep their defaults.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val otherMtRequestButtonLambda: @Composable () -> Unit = {
    OtherMtRequestButton(modifier = Modifier.padding(16.dp))
}
