/*
 * Reports whether the soft keyboard shows: any IME bottom inset above zero counts as visible.
 */
package com.torberex.presentation.common_compose.ext

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

val WindowInsets.Companion.isKeyboardVisible: Boolean
    @Composable
    get() {
        val density = LocalDensity.current
        val ime = WindowInsets.ime

        // derivedStateOf makes readers recompose only when the result flips, not on each inset
        // change while the keyboard animates.
        return remember { derivedStateOf { ime.getBottom(density) > 0 } }.value
    }
