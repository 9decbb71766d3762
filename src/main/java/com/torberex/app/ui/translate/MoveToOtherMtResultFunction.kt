/*
 * Exposes TranslateInput.moveToOtherMtResult as a function taking a TranslateResponseBundle;
 * invoke and forwardMoveToOtherMtResult end in the same receiver call, so either entry point
 * behaves identically.
 */
package com.torberex.app.ui.translate

import com.torberex.app.ui.translate.model.TranslateResponseBundle

internal class MoveToOtherMtResultFunction(private val receiver: TranslateInput):
    Function1<TranslateResponseBundle, Unit> {
    override fun invoke(p1: TranslateResponseBundle) {
        forwardMoveToOtherMtResult(p1)
    }
    public fun forwardMoveToOtherMtResult(p0: TranslateResponseBundle) =
        receiver.moveToOtherMtResult(p0)
}
