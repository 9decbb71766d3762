/*
 * Supplies one fixed StorePurchasedItemEntity to Compose previews through
 * PreviewParameterProvider, so any preview bound to this provider renders a single paid order.
 */
package com.torberex.presentation.store.history

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.domain.model.store.StorePurchasedItemEntity

private class SampleStoreOrderProvider : PreviewParameterProvider<StorePurchasedItemEntity> {
    /**
     * One paid order of quantity 1 for 1000 points; the nested product is built from positional
     * arguments, so their order must match StoreItemEntity's constructor.
     */
    private val orderHistory1 = StorePurchasedItemEntity(
        orderId = 1,
        optionName = "옵션1",
        quantity = 1,
        points = 1000,
        status = StoreOrderStatus.Paid,
        product = StoreItemEntity(
            1,
            StoreItemType.GiftiShow,
            StoreItemCategoryEntity(id = 1, name = ""),
            false,
            10.0,
            1000,
            "상품1",
            "",
            "",
            false,
            false,
            "",
            "",
            "",
            true
        )
    )
    /**
     * The sequence holds one element, so each preview using this provider renders once.
     */
    override val values: Sequence<StorePurchasedItemEntity> = sequenceOf(orderHistory1)
}
