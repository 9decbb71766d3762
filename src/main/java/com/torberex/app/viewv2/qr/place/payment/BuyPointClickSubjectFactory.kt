/*
 * Supplies the b<Any> from b.p0() that the payment fragment uses for buy-point clicks.
 */
package com.torberex.app.viewv2.qr.place.payment

import h.b.e0.b

internal object BuyPointClickSubjectFactory : () -> b<Any> {

    override fun invoke(): b<Any> {
        return b.p0()
    }
}
