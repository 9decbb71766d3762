/*
 * A callable object that returns an a_2 of Triple<String, String, Boolean> taken from a_2.h0().
 */
package com.torberex.app.viewv2.translate

import io.reactivex.subjects.a_2

object TranslationResultSubjectProvider {

    operator fun invoke(): a_2<Triple<String, String, Boolean>> {
        return a_2.h0()
    }
}
