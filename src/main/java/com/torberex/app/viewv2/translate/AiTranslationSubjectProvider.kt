/*
 * A callable object that returns an a_2<AiTranslation> taken from a_2.h0().
 */
package com.torberex.app.viewv2.translate

import com.torberex.app.data.remote.model.AiTranslation
import io.reactivex.subjects.a_2

object AiTranslationSubjectProvider {

    operator fun invoke(): a_2<AiTranslation> {
        return a_2.h0()
    }
}
