/*
 * Holds a composable lambda that renders SellerInfo from the contact fields of
 * mockStoreOrderDetail's product.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.store.model.mockStoreOrderDetail

internal object SellerInfoComposables {
    val lambda1 = @Composable {
        SellerInfo(
            mockStoreOrderDetail.product.tel,
            mockStoreOrderDetail.product.address,
            mockStoreOrderDetail.product.email,
            Modifier
                .padding(space16)
        )
    }
}
