/*
 * Stores a composable lambda that draws PasteSection, padded by 16 dp, with a fixed Korean sample
 * string as its target.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val pasteSectionLambda: @Composable () -> Unit = {
    PasteSection(
        modifier = Modifier.padding(16.dp), target = "붙여넣을 내용",
    )
}
