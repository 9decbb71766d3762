/*
 * Suspending action that discards its None argument and calls the view model's parameterless
 * refresh.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.None

class RecommendTranslationRefreshAction constructor(
    private val model: PartLongTranslationDetailViewModel
) {
    suspend operator fun invoke(none: None) {
        model.refresh()
    }
}
