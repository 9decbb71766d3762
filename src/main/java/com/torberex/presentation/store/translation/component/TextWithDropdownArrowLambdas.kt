/*
 * Holds a composable lambda rendering TextWithDropdownArrow with fixed text.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.runtime.Composable

val TextWithDropdownArrowLambda1 = @Composable {
    TextWithDropdownArrow(
        text = "한국어"
    )
}
