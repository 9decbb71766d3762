/*
 * Maps the domain item detail entity to the UI StoreItemDetail. Scalar fields are copied as they
 * are, while category, cuts, options and donor ranking go through their own toUiModel functions.
 */
@file:JvmName("StoreItemDetailKt")

package com.torberex.presentation.store.model

import com.torberex.domain.model.store.StoreItemDetailsEntity

/**
 * The cuts and options lists keep their order and size. A null donorRanking stays null rather than
 * being converted, and couponType is passed on as the entity's list.
 */
fun StoreItemDetailsEntity.toUiModel() =
    StoreItemDetail(
        id = id,
        category = category.toUiModel(),
        title = title,
        headTitle = headTitle,
        titleTranslated = titleTranslated,
        itemType = itemType,
        pictureUrl = pictureUrl,
        thumbnailUrl = thumbnailUrl,
        validFrom = validFrom,
        validTo = validTo,
        stock = stock,
        sold = sold,
        maxPerOrder = maxPerOrder,
        maxPayPoint = maxPayPoint,
        isShipping = isShipping,
        isOverseasItem = isOverseasItem,
        price = price,
        priceByPoint = priceByPoint,
        cuts = cuts.map { it.toUiModel() },
        options = options.map { it.toUiModel() },
        donorRanking = donorRanking?.toUiModel(),
        memoRequired = memoRequired,
        checksum = checksum,
        couponType = couponType
    )
