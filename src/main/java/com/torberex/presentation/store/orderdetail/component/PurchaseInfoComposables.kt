/*
 * Holds a composable lambda that renders PurchaseInfo for mockStoreOrderDetail with space16
 * padding.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.store.model.mockStoreOrderDetail

internal object PurchaseInfoComposables {
    val lambda1 = @Composable {
        PurchaseInfo(
            modifier = Modifier.padding(space16),
            details = mockStoreOrderDetail
        )
    }
}
