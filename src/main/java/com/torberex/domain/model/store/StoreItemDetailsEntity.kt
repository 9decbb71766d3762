/*
 * Holds the full details of one store item as an immutable value: money and point prices, stock
 * and sales counts, a validity window, nested cuts and options, and a nullable donor ranking.
 */
package com.torberex.domain.model.store

import com.torberex.domain.enums.CouponType
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

/**
 * Data-class equality compares every field, including list contents, so an unchanged copy() equals
 * the original.
 */
data class StoreItemDetailsEntity(
    val id: Int,
    val category: StoreItemCategoryEntity,
    val title: String,
    val headTitle: String,
    val titleTranslated: String,
    val itemType: StoreItemType,
    val pictureUrl: String,
    val thumbnailUrl: String,
    val validFrom: Timestamp,
    val validTo: Timestamp,
    val stock: Int,
    val sold: Int,
    val maxPerOrder: Int,
    val maxPayPoint: Int,
    val isShipping: Boolean,
    val isOverseasItem: Boolean,
    val price: Double,
    val priceByPoint: Int,
    val cuts: List<StoreItemCutEntity>,
    val options: List<StoreItemOptionEntity>,
    val donorRanking: StoreDonorRankingsEntity?,
    val memoRequired: Boolean,
    val checksum: String,
    val couponType: List<CouponType>
) : DomainModel
