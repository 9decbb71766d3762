/*
 * Holds a composable lambda that renders DonationState from the same mockStoreItemDetails sample
 * that the DetailHeader lambda uses.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

import com.torberex.presentation.store.model.mockStoreItemDetails

internal object ComposableSingletonsDetailHeaderKt2 {
    val lambda_2: @Composable () -> Unit = {
        DonationState(
            data = mockStoreItemDetails
        )
    }
}
