/*
 * Stores a composable lambda that draws RequestWarningSection with 16 dp padding and a fixed
 * Korean warning asking to recheck the entered language pair.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val requestWarningSectionLambda: @Composable () -> Unit = {
    RequestWarningSection(
        modifier = Modifier.padding(16.dp),
        warningText = "입력한 언어쌍을 다시 확인해주세요.",
    )
}
