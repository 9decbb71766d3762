/*
 * Function over TranslateResponseBundle that hands each bundle, unchanged, to
 * showCrowdRequestGuide on the TranslateInput given at construction; invoke delegates through
 * forwardShowCrowdRequestGuide.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.TranslateResponseBundle

internal class ShowCrowdRequestGuideFunction(private val receiver: TranslateInput):
    Function1<TranslateResponseBundle, Unit> {
    override fun invoke(p1: TranslateResponseBundle) {
        forwardShowCrowdRequestGuide(p1)
    }
    public fun forwardShowCrowdRequestGuide(p0: TranslateResponseBundle) =
        receiver.showCrowdRequestGuide(p0)
}
