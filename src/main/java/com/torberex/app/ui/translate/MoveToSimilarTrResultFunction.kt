/*
 * Function over TranslateResponseBundle that forwards each bundle, unchanged, to
 * moveToSimilarTrResult on the TranslateInput given at construction; invoke delegates through
 * forwardMoveToSimilarTrResult.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.TranslateResponseBundle

internal class MoveToSimilarTrResultFunction(private val receiver: TranslateInput):
    Function1<TranslateResponseBundle, Unit> {
    override fun invoke(p1: TranslateResponseBundle) {
        forwardMoveToSimilarTrResult(p1)
    }
    public fun forwardMoveToSimilarTrResult(p0: TranslateResponseBundle) =
        receiver.moveToSimilarTrResult(p0)
}
