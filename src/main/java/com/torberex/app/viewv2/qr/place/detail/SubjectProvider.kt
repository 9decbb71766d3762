/*
 * A callable object that hands back the a_2<Any> returned by a_2.h0().
 */
package com.torberex.app.viewv2.qr.place.detail

import io.reactivex.subjects.a_2

object SubjectProvider {

    operator fun invoke(): a_2<Any> {
        return a_2.h0()
    }
}
