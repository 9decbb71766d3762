/*
 * Keeps one top-level composable lambda that shows CategoryTag with a fixed label.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16

/**
 * The val is initialised once, so every caller shares the same lambda, padded by the theme's
 * space16 value.
 */
@Suppress("ktlint:standard:property-naming")
internal val categoryTagLambda1: @Composable () -> Unit = {
    CategoryTag("은행송금", Modifier.padding(space16))
}
