package com.torberex.presentation.store.detail

import com.torberex.presentation.store.model.StoreItemDetail
import com.torberex.presentation.store.purchase.model.PurchaseBundle

internal fun StoreItemDetail.asPurchaseBundle(): PurchaseBundle {
    // Arguments are positional, so their order must match PurchaseBundle's constructor parameters.
    return PurchaseBundle(
        id, thumbnailUrl, title, itemType, priceByPoint,
        isShipping, isOverseasItem, options, stock, sold,
        maxPerOrder, memoRequired, checksum, couponType
    )
}
