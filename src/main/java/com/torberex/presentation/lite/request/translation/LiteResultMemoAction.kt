/*
 * Wraps a LiteTranslateResult in Action.ResultMemo and dispatches it on the detail, returning
 * dispatch's result.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.LiteTranslateResult

class LiteResultMemoAction(private val detail: ReqTranslationDetail) {
    operator fun invoke(item: LiteTranslateResult) = detail.dispatch(
        Action.ResultMemo(item)
    )
}
