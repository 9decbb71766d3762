/*
 * Returns whatever b.p0() yields, typed as b of ArrayList<Int>, per invoke.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import h.b.e0.b

internal object IntListSubjectFactory : () -> b<ArrayList<Int>> {

    override fun invoke(): b<ArrayList<Int>> {
        return b.p0()
    }
}
