/*
 * Forwards a user translation result to the fragment as a SelectionButtonClicked intent carrying
 * that item; it does nothing else.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class LiteResultSelectionHandler(
    private val fragment: ReqTranslationDetailFragment
) : (UserTranslateResultUiModel) -> Unit {
    override fun invoke(item: UserTranslateResultUiModel) {
        fragment.setIntent(ReqTranslationDetailIntent.SelectionButtonClicked(item))
    }
}
