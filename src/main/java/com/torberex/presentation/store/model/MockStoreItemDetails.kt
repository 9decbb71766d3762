package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreItemType

/**
 * Sample Donation item: close time 2000 comes after start time 1000, and counts, price and flags
 * are fixed sample values.
 */
val mockStoreItemDetails = StoreItemDetail(
    sgId = 0,
    category = StoreItemCategory(0, ""),
    category2Locale = "",
    title = "기부합니다.",
    titleTranslated = "titleTranslated",
    itemType = StoreItemType.Donation,
    itemImage = "",
    itemLocale = "",
    itemStartTime = Timestamp(1000),
    itemCloseTime = Timestamp(2000),
    salesCount = 9,
    commentCount = 3,
    changeCount = 0,
    optionCount = 0,
    limitOfferPerDay = false,
    isAvailableTrans = false,
    averageRating = 0.0,
    price = 1000,
    thumbnails = listOf(),
    images = listOf(),
    option = null,
    isSuggested = true,
    sellerExternalName = "",
    options = listOf(),
)
