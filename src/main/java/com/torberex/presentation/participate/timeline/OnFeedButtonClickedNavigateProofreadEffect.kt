/*
 * Effect factory for a feed button that leads to proofreading submission, pairing the tapped item
 * with the action's value.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class OnFeedButtonClickedNavigateProofreadEffect(
    private val item: ParticipateFeedUiModel.Item,
    private val action: FeedButtonAction
) : () -> ParticipateHomeEffect {
    override fun invoke(): ParticipateHomeEffect {
        // The cast throws ClassCastException unless action is ProofreadSubmit, so callers must use
        // this factory only for that action type.
        return ParticipateHomeEffect.NavigateToProofreadSubmit(
            item,
            (action as FeedButtonAction.ProofreadSubmit).value
        )
    }
}
