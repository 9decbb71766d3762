/*
 * Stores a composable lambda that draws a single LanguageSelectItem, padded by 16 dp, for the
 * fixed Korean language label.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val languageSelectItemLambda: @Composable () -> Unit = {
    LanguageSelectItem(
        modifier = Modifier.padding(16.dp), language = "한국어",
    )
}
