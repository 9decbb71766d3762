package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each property points at one shared top-level lambda, so every use reuses that instance.
 */
object ComposableSingletonsExpiredCardScreenKt {
    /**
     * Close icon content.
     */
    internal val `lambda-1`: @Composable () -> Unit = ExpiredCardCloseIcon

    /**
     * Content of the confirm button.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = ExpiredCardConfirmText

    /**
     * Expired card with 16dp padding and an empty text.
     */
    internal val `lambda-3`: @Composable () -> Unit = ExpiredCardPlaceholder
}
