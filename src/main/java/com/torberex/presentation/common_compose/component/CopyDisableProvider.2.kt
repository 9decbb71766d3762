package com.torberex.presentation.common_compose.component

import androidx.compose.runtime.Composable

/**
 * Draws nothing. As a top-level val, every use shares one lambda instance.
 */
internal val copyDisableEmptyContent: @Composable () -> Unit = {}
