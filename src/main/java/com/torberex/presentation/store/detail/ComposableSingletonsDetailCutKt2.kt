/*
 * Holds a composable lambda that renders TranslationItem with empty content and fixed sample user
 * name and modified text.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDetailCutKt2 {
    val lambda_2: @Composable () -> Unit = {
        TranslationItem(
            content = "",
            userName = "userName",
            modifiedText = "result"
        )
    }
}
