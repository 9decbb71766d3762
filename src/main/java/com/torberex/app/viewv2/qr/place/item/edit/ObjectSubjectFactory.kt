/*
 * Returns whatever b.p0() yields, typed as b<Any>, on each invoke.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import h.b.e0.b

internal object ObjectSubjectFactory : () -> b<Any> {

    override fun invoke(): b<Any> {
        return b.p0()
    }
}
