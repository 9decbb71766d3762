/*
 * Suspending action that ignores its None argument and calls the view model's refresh with no
 * parameters.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.domain.model.None

class RecommendMachineTranslateRefreshAction constructor(
    private val model: PartLongTranslationDetailViewModel
) {
    suspend operator fun invoke(none: None) {
        model.refresh()
    }
}
