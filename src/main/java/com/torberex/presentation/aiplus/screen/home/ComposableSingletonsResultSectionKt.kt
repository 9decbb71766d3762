/*
 * Holds one AiPlusResultSection call with constant arguments as a single reusable composable
 * lambda.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.runtime.Composable

// Compose lambda singletons of ResultSection
internal object `ComposableSingletons$ResultSectionKt` {
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        AiPlusResultSection(false, "result", false, true)
    }
}
