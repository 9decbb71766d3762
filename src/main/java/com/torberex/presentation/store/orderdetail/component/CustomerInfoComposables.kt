/*
 * Stores one composable lambda that takes no arguments and renders CustomerInfo from the shared
 * mockStoreOrderDetail value.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.store.model.mockStoreOrderDetail

internal object CustomerInfoComposables {
    /**
     * Because this is a val, every access returns the same lambda instance.
     */
    val lambda1 = @Composable {
        CustomerInfo(
            mockStoreOrderDetail,
            modifier = Modifier
                .padding(space16)
        )
    }
}
