/*
 * Holds a composable lambda that renders DetailHeader with the shared mockStoreItemDetails sample,
 * so the header always gets the same fixed input.
 */
package com.torberex.presentation.store.detail

import androidx.compose.runtime.Composable

import com.torberex.presentation.store.model.mockStoreItemDetails

internal object ComposableSingletonsDetailHeaderKt1 {
    val lambda_1: @Composable () -> Unit = {
        DetailHeader(
            data = mockStoreItemDetails
        )
    }
}
