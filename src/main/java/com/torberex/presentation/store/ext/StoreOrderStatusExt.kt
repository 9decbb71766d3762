/*
 * Turns an order status and the product it was bought for into a label looked up through LangSet.
 * The branches are tested in order, so category id 10 and shipping products win over the status
 * itself.
 */
package com.torberex.presentation.store.ext

import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.store.StoreOrderStatus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.StoreItem

fun StoreOrderStatus.displayStatusFor(product: StoreItem): String {
    // Any status not matched below, for example Untreated or Shipping on an ordinary product,
    // falls through to the available label.
    return when {
        // Category id 10 has its own labels: any status other than Untreated or Shipping, Canceled
        // included, reads as done.
        product.category.id == 10 -> {
            when (this) {
                StoreOrderStatus.Untreated -> LangSet["store_untreated"]
                StoreOrderStatus.Shipping -> LangSet["store_shipping"]
                else -> LangSet["done"]
            }
        }
        // A shipping product always shows the shipping label, so Canceled or Done never reach
        // their own branches for it.
        product.isShipping -> LangSet["i_shipping"]
        this == StoreOrderStatus.Canceled -> LangSet["canceled"]
        this == StoreOrderStatus.Done -> {
            when (product.type) {
                StoreItemType.Paypal,
                StoreItemType.KoreanBank,
                StoreItemType.SentBiz,
                StoreItemType.OverseasTransfer -> LangSet["paypal_done"]
                StoreItemType.GiftiShow,
                StoreItemType.HappyMoney -> LangSet["sent"]
                else -> LangSet["completed"]
            }
        }
        // Paid shows the review label for the payout, coupon, shipping and Alipay types, and the
        // completed label for every other type.
        this == StoreOrderStatus.Paid -> {
            when (product.type) {
                StoreItemType.Paypal,
                StoreItemType.KoreanBank,
                StoreItemType.SentBiz,
                StoreItemType.OverseasTransfer,
                StoreItemType.GiftiShow,
                StoreItemType.HappyMoney,
                StoreItemType.OtoCoupon,
                StoreItemType.NumberCoupon,
                StoreItemType.Shipping,
                StoreItemType.Alipay -> LangSet["paypal_review"]
                else -> LangSet["completed"]
            }
        }
        else -> LangSet["available"]
    }
}
