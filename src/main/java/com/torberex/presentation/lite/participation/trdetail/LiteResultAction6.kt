/*
 * Callback that wraps a lite translation result in an EditLiteResult event and passes it to the
 * detail screen.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.LiteTranslateResult

class LiteResultAction6(
    private val detail: PartTranslationDetail
) : Function1<LiteTranslateResult, Unit> {
    override fun invoke(it: LiteTranslateResult) {
        detail.onEvent(LiteEvent.EditLiteResult(it))
    }
}
