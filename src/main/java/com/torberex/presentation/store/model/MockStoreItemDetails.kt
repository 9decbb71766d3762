/*
 * Defines one fixed sample StoreItemDetail of the Donation type, with mostly empty strings and
 * empty lists.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreItemType

/**
 * Stock 9 with 3 sold, validity Timestamp(1000) to Timestamp(2000), price 1000.0 and priceByPoint
 * 1000; maxPerOrder and maxPayPoint are 0, donorRanking null.
 */
val mockStoreItemDetails = StoreItemDetail(
    id = 0,
    category = StoreItemCategory(0, ""),
    title = "기부합니다.",
    headTitle = "",
    titleTranslated = "titleTranslated",
    itemType = StoreItemType.Donation,
    pictureUrl = "",
    thumbnailUrl = "",
    validFrom = Timestamp(1000),
    validTo = Timestamp(2000),
    stock = 9,
    sold = 3,
    maxPerOrder = 0,
    maxPayPoint = 0,
    isShipping = false,
    isOverseasItem = false,
    price = 1000.0,
    priceByPoint = 1000,
    cuts = listOf(),
    options = listOf(),
    donorRanking = null,
    memoRequired = false,
    checksum = "",
    couponType = listOf(),
)
