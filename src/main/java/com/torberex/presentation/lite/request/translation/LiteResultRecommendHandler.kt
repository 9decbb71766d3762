/*
 * Sends the fragment a UserTranslateRecommendClicked intent; that intent carries no item, so every
 * result passed in yields the same intent.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class LiteResultRecommendHandler(
    private val fragment: ReqTranslationDetailFragment
) : (UserTranslateResultUiModel) -> Unit {
    override fun invoke(item: UserTranslateResultUiModel) {
        fragment.setIntent(ReqTranslationDetailIntent.UserTranslateRecommendClicked)
    }
}
