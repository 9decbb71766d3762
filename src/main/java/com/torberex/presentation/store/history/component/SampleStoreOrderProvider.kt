package com.torberex.presentation.store.history.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.presentation.store.model.StorePurchasedItem
import com.torberex.presentation.store.model.toUiModel

/**
 * Supplies a sample purchased item so previews render an order row without live data.
 */
class SampleStoreOrderProvider : PreviewParameterProvider<StorePurchasedItem> {
    /**
     * The order price matches the item price, as for a quantity of one.
     */
    val orderHistory1 = StorePurchasedItemEntity(
        id = 1,
        name = "옵션1",
        quantity = 1,
        price = 1000,
        status = StoreOrderStatus.Paid,
        item = StoreItemEntity(
            id = 1,
            type = StoreItemType.GiftiShow,
            category = StoreItemCategoryEntity(1, ""),
            isInCart = false,
            fee = 10.0,
            price = 1000,
            name = "상품1",
            brand = "",
            description = "",
            isAvailable = false,
            isStockManaged = false,
            thumbnail = "",
            caution = "",
            refundRegulation = "",
            buyable = true
        )
    )

    /**
     * One value yields exactly one preview, built through toUiModel just like real domain
     * entities.
     */
    override val values: Sequence<StorePurchasedItem> = sequenceOf(
        orderHistory1.toUiModel()
    )
}
