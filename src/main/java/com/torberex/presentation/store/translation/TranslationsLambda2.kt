/*
 * Accepts a single CutTranslation; invoke does nothing with it and returns.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.store.model.CutTranslation

object TranslationsLambda2: Function1<CutTranslation, Unit> {
    override fun invoke(it: CutTranslation) {
    }

}
