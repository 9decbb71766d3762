/*
 * Fills the footer of a lite archive item from the UI model that footerUiModel derives from the
 * feed: participant photos, response text and the action button. The button's action is passed on
 * to the caller.
 */
package com.torberex.presentation.archive.binding

import androidx.core.view.isVisible
import com.torberex.domain.model.archive.LiteFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveLiteFooterBinding
import com.torberex.presentation.archive.mapper.footerUiModel
import com.torberex.presentation.archive.model.FeedButtonAction

fun LayoutArchiveLiteFooterBinding.bind(
    item: LiteFeed,
    onFeedBtnClicked: (FeedButtonAction) -> Unit = {}
) {
    val uiModel = item.footerUiModel()
    root.isVisible = uiModel.visibleFooter

    // participants
    layoutParticipants.bind(uiModel.participantPhotos)
    // response
    tvResponseContent.run {
        text = uiModel.responseContent
        isVisible = uiModel.visibleResponseContent
    }

    // action button
    btnAction.run {
        text = uiModel.actionButton.text
        isVisible = uiModel.actionButton.isVisible

        // If the model has no action, the click does nothing, so onFeedBtnClicked only ever
        // receives non-null actions.
        setOnClickListener {
            (uiModel.actionButton.action ?: return@setOnClickListener).let(onFeedBtnClicked)
        }
    }
}
