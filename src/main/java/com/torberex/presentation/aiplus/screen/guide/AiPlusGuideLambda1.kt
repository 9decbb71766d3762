/*
 * Composes nothing; it fills the empty title slot of the guide's top app bar.
 */
package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.runtime.Composable

@Composable
internal fun AiPlusGuideEmptyContent() {
    return
}
