/*
 * Forwards a user translation result to the fragment as a UserTranslateCopyClicked intent carrying
 * that item, without touching the clipboard itself.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class LiteResultCopyHandler(
    private val fragment: ReqTranslationDetailFragment
) : (UserTranslateResultUiModel) -> Unit {
    override fun invoke(item: UserTranslateResultUiModel) {
        fragment.setIntent(ReqTranslationDetailIntent.UserTranslateCopyClicked(item))
    }
}
