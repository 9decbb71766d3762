/*
 * Reducer that hides the pro-translator banner by removing it from the supplied list and clearing
 * the visibility flag.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class ShutDownProTranslatorBannerReducer(
    private val items: List<ParticipateFeedUiModel>
) : (ParticipateHomeState) -> ParticipateHomeState {
    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        // Removal relies on a new ProTranslatorBanner() comparing equal to the one in the list,
        // and minus drops only its first occurrence.
        return state.copy(
            items = items - ParticipateFeedUiModel.ProTranslatorBanner(),
            visibleProTranslatorBanner = false
        )
    }
}
