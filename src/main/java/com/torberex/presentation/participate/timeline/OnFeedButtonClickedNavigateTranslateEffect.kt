/*
 * Effect factory for a translate button: it navigates to translation submission with the tapped
 * item, the action's value and a fixed -1L.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class OnFeedButtonClickedNavigateTranslateEffect(
    private val item: ParticipateFeedUiModel.Item,
    private val action: FeedButtonAction
) : () -> ParticipateHomeEffect {
    override fun invoke(): ParticipateHomeEffect {
        // action must be TranslateSubmit; any other subtype makes this cast throw
        // ClassCastException.
        return ParticipateHomeEffect.NavigateToTranslationSubmit(
            item,
            (action as FeedButtonAction.TranslateSubmit).value,
            -1L
        )
    }
}
