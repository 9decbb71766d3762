package com.torberex.presentation.store.model

import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus

/**
 * Sample order in Ordered status with zero quantity, total and ids, sample contact values and
 * empty address fields. The nested HappyMoney item has isValid false.
 */
val mockStoreOrderDetail = StoreOrderDetail(
    orderId = 0L,
    product = StoreItem(
        id = 0,
        type = StoreItemType.HappyMoney,
        category = StoreItemCategory(0, ""),
        isSoldOut = false,
        price = 0.0,
        priceByPoint = 0,
        title = "",
        headTitle = "상품1",
        thumbnail = "",
        isShipping = false,
        isOverseasItem = false,
        tel = "",
        address = "",
        email = "help@mail.example",
        isValid = false
    ),
    orderNumber = "",
    orderTimestamp = Timestamp(0),
    optionName = "Option1",
    expressCompany = "",
    expressNumber = "",
    quantity = 0,
    points = 0,
    status = StoreOrderStatus.Ordered,
    customerName = "Customer1",
    customerPhoneNumber = "010-0000-0000",
    customerEmail = "customer@mail.example",
    customerCashOutId = "AB1234",
    customerCountryName = "",
    customerZipCode = "",
    customerAddress = "",
    customerMemo = "",
)
