/*
 * Stores a composable lambda that draws CrowdRequestButton with 16 dp padding on every side and no
 * other arguments.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val crowdRequestButtonLambda: @Composable () -> Unit = {
    CrowdRequestButton(modifier = Modifier.padding(16.dp))
}
