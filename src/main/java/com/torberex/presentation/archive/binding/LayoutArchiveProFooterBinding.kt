/*
 * Fills the footer of a pro archive item from footerUiModel: participant photos, response text,
 * and the action button's label and visibility. The whole footer is hidden when the model says so.
 */
package com.torberex.presentation.archive.binding

import androidx.core.view.isVisible
import com.torberex.domain.model.archive.ProFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveProFooterBinding
import com.torberex.presentation.archive.mapper.footerUiModel

fun LayoutArchiveProFooterBinding.bind(
    item: ProFeed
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

    // Only the label and visibility are bound here; this binding attaches no click handler.
    btnAction.run {
        text = uiModel.actionButton.text
        isVisible = uiModel.actionButton.isVisible
    }
}
