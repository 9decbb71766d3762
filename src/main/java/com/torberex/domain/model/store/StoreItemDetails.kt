/*
 * Immutable, value-compared snapshot of one store item's catalogue, pricing, stock and coupon
 * data, with two helpers that derive sold-out state and the title to display.
 */
package com.torberex.domain.model.store

import com.torberex.domain.enums.CouponType
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class StoreItemDetails(
    val id: Int,
    val category: StoreItemCategory,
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
    val cuts: List<StoreItemCut>,
    val options: List<StoreItemOption>,
    val donorRanking: StoreDonorRankings?,
    val memoRequired: Boolean,
    val checksum: String,
    val couponType: List<CouponType>
) : DomainModel {

    /**
     * True only when sold exactly equals stock, e.g. stock 10 with sold 10 gives true, while sold
     * 9 gives false.
     */
    fun isSoldOut(): Boolean = stock == sold

    fun getDisplayTitle(): String {
        // isBlank treats an empty or whitespace-only translation as missing, so "  " falls back to
        // title.
        return if (titleTranslated.isBlank()) title else titleTranslated
    }

}
