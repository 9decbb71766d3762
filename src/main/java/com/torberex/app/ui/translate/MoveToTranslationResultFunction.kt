/*
 * Function over TranslateResponseBundle that passes each bundle, unchanged, to
 * moveToTranslationResult on the TranslateInput given at construction; invoke delegates through
 * forwardMoveToTranslationResult.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.TranslateResponseBundle

internal class MoveToTranslationResultFunction(private val receiver: TranslateInput):
    Function1<TranslateResponseBundle, Unit> {
    override fun invoke(p1: TranslateResponseBundle) {
        forwardMoveToTranslationResult(p1)
    }
    public fun forwardMoveToTranslationResult(p0: TranslateResponseBundle) =
        receiver.moveToTranslationResult(p0)
}
