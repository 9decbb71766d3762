/*
 * Holds a composable lambda that renders DonationStateCounter with a literal title and the value
 * 5.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

internal object ComposableSingletonsDetailHeaderKt3 {
    val lambda_3: @Composable () -> Unit = {
        DonationStateCounter(title = "title", value = 5)
    }
}
