/*
 * Composes the guide layout with every callback left at its empty default, so its buttons do
 * nothing.
 */
package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.runtime.Composable

@Composable
internal fun AiPlusGuideLoadedContent() {
    return AiPlusGuideLoaded()
}
