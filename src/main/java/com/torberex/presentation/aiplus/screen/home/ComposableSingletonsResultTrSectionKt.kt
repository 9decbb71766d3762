/*
 * Holds one AiPlusResultTrSection call with a fixed "trResult" text as a single shared composable
 * lambda.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.runtime.Composable

// Compose lambda singletons of ResultTrSection
internal object `ComposableSingletons$ResultTrSectionKt` {
    @JvmField
    internal var lambda_1: @Composable () -> Unit = {
        AiPlusResultTrSection("trResult", false)
    }
}
