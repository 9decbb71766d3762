/*
 * Reducer that swaps a fresh user translation list into the captured Loaded snapshot and returns
 * it in place of the incoming state, which is never read.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class UserTranslateListSyncUpdate(
    private val loaded: PartTranslationDetailState.Loaded,
    private val userTranslateUiModelList: List<UserTranslateResultUiModel>
): (PartTranslationDetailState) -> PartTranslationDetailState {

    override fun invoke(state: PartTranslationDetailState): PartTranslationDetailState = loaded.copy(
        userTranslateList = userTranslateUiModelList
    )
}
