/*
 * Builds a suspend callback that ignores its None argument and only calls the view model's
 * refresh.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.None

internal fun DeleteCommentRefresh(
    viewModel: PartLongTranslationDetailViewModel
): suspend (None) -> Unit = {
    viewModel.refresh()
}
