/*
 * Maps each c value to the CharSequence returned by its e method.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import e.f.a.d.c

import h.b.x.f_2

internal object EventTextMapper : f_2<c, CharSequence> {

    override fun a(t: c): CharSequence {
        return t.e()
    }
}
