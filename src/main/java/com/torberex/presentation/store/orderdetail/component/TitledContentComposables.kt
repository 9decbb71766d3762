/*
 * Holds two composable lambdas: one renders PurchaseInfo alone, and the other wraps the same
 * PurchaseInfo inside TitledContent under a LangSet title.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.mockStoreOrderDetail

internal object TitledContentComposables {
    val lambda1 = @Composable {
        PurchaseInfo(
            details = mockStoreOrderDetail
        )
    }
    val lambda2 = @Composable {
        // The trailing lambda supplies the body shown under the pay_info title.
        TitledContent(LangSet.get("pay_info")) {
            PurchaseInfo(
                details = mockStoreOrderDetail
            )
        }
    }
}
