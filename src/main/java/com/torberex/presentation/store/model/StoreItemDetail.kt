/*
 * Holds the full detail of one store item for the UI, built from the domain entity by toUiModel,
 * and derives two values from its fields: a sold-out flag and the title to show.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.enums.CouponType
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.store.StoreItemType

data class StoreItemDetail(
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
) {
    /**
     * True only when sold equals stock exactly; for example, stock 10 and sold 10 give true, while
     * stock 10 and sold 9 give false.
     */
    val isSoldOut: Boolean
        get() = stock == sold
    /**
     * Falls back to title when titleTranslated is empty or only whitespace.
     */
    val displayTitle: String
        get() = titleTranslated.ifBlank { title }
}
