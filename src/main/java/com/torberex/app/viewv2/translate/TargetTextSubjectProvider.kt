/*
 * A callable object that returns an a_2<String> taken from a_2.h0().
 */
package com.torberex.app.viewv2.translate

import io.reactivex.subjects.a_2

object TargetTextSubjectProvider {

    operator fun invoke(): a_2<String> {
        return a_2.h0()
    }
}
