package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus

/**
 * Sample order in Ordered status with zero quantity, total and ids, sample contact values and
 * empty address fields. The nested HappyMoney item has isOrderable false.
 */
val mockStoreOrderDetail = StoreOrderDetail(
    id = 0L,
    item = StoreItem(
        id = 0,
        type = StoreItemType.HappyMoney,
        category = StoreItemCategory(0, ""),
        limitOfferPerDay = false,
        price = 0.0,
        priceId = 0,
        category2Locale = "상품1",
        itemImage = "",
        title = "",
        isAvailableTrans = false,
        itemLike = false,
        externalName = "",
        externalLink = "",
        csEmail = "help@mail.example",
        isOrderable = false
    ),
    recipientNickname = "AB1234",
    orderDate = Timestamp(0),
    option = "Option1",
    orderNumber = "",
    confirmationNumber = "",
    quantity = 0,
    totalPrice = 0,
    orderStatus = StoreOrderStatus.Ordered,
    customerName = "Customer1",
    phoneNumbers = "010-0000-0000",
    email = "customer@mail.example",
    zipCode = "",
    address = "",
    addressDetail = "",
    message = "",
    caution = "",
)
