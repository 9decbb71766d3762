/*
 * Converts any CharSequence to a String by calling its toString.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import h.b.x.f_2

internal object CharSequenceToStringMapper : f_2<CharSequence, String> {

    override fun a(t: CharSequence): String {
        return t.toString()
    }
}
