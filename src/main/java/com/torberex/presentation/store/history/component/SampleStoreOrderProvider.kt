/*
 * Supplies a sample purchased store item to Compose previews. It builds a domain
 * StorePurchasedItemEntity with its nested StoreItemEntity, then maps it through toUiModel into
 * the StorePurchasedItem that previews take.
 */
package com.torberex.presentation.store.history.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.presentation.store.model.StorePurchasedItem
import com.torberex.presentation.store.model.toUiModel

class SampleStoreOrderProvider : PreviewParameterProvider<StorePurchasedItem> {
    /**
     * One paid order of quantity 1. Its points value of 1000 equals the product's priceByPoint.
     * Fields the sample does not need are left blank or false.
     */
    val orderHistory1 = StorePurchasedItemEntity(
        orderId = 1,
        optionName = "옵션1",
        quantity = 1,
        points = 1000,
        status = StoreOrderStatus.Paid,
        product = StoreItemEntity(
            id = 1,
            type = StoreItemType.GiftiShow,
            category = StoreItemCategoryEntity(1, ""),
            isSoldOut = false,
            price = 10.0,
            priceByPoint = 1000,
            title = "상품1",
            headTitle = "",
            thumbnail = "",
            isShipping = false,
            isOverseasItem = false,
            tel = "",
            address = "",
            email = "",
            isValid = true
        )
    )

    /**
     * The entity is converted once, when the provider is built. The sequence holds a single value,
     * so each preview using this provider renders one instance.
     */
    override val values: Sequence<StorePurchasedItem> = sequenceOf(
        orderHistory1.toUiModel()
    )
}
