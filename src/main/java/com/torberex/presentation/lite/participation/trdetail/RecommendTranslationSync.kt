/*
 * Runs the view model's user translation sync and ignores the None argument.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.domain.model.None

class RecommendTranslationSync(
    private val model: PartTranslationDetailViewModel
) {
    suspend operator fun invoke(none: None) {
        model.syncUserTranslateList()
    }
}
