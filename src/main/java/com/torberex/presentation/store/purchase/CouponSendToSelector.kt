/*
 * Picks the contact text a coupon goes to from the captured input holder, based on coupon type.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.enums.CouponType
import com.torberex.presentation.store.purchase.ui.InputStateHolder

internal class CouponSendToSelector(
    private val input: InputStateHolder,
) : (CouponType) -> CharSequence {
    override fun invoke(couponType: CouponType): CharSequence {
        return when (couponType) {
            // The cast throws ClassCastException unless input is a UserInputStateHolder.
            CouponType.ByPhone -> (input as InputStateHolder.UserInputStateHolder).phoneNumber
            CouponType.ByEmail -> (input as InputStateHolder.UserInputStateHolder).email
            else -> ""
        }
    }
}
