package com.torberex.presentation.store.purchase.model

import android.os.Parcelable
import com.torberex.domain.enums.CouponType
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.store.model.StoreItemOption
import kotlinx.parcelize.Parcelize

/**
 *  구매 관련 아이템
 */

@Parcelize
data class PurchaseBundle(
    val productId: Int = -1,
    val thumbnail: String = "",
    val productName: String = "",
    val itemType: StoreItemType = StoreItemType.Undefined,
    val priceByPoint: Int = 0,
    val isShipping: Boolean = false,
    val isOverseasItem: Boolean = false,
    val options: List<StoreItemOption> = emptyList(),
    val stock: Int = 0,
    val sold: Int = 0,
    val maxPerOrder: Int = 0,
    val memoRequired: Boolean = false,
    val checksum: String = "",
    val couponTypes: List<CouponType> = emptyList()
) : Parcelable
