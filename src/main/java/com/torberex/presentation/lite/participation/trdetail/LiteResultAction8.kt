/*
 * Callback that wraps a lite translation result in a ShowLiteResultProfile event and passes it to
 * the detail screen.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.LiteTranslateResult

class LiteResultAction8(
    private val detail: PartTranslationDetail
) : Function1<LiteTranslateResult, Unit> {
    override fun invoke(it: LiteTranslateResult) {
        detail.onEvent(LiteEvent.ShowLiteResultProfile(it))
    }
}
