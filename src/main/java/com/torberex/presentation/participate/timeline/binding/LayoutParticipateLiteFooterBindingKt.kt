/*
 * Fills the lite participation footer from a LiteParticipateFeed. The feed is first mapped into a
 * footer model, which then drives root visibility, participant photos, response text and the
 * action button. The private helper supplies the response text, which is non-empty only for
 * selected or completed participations.
 */
package com.torberex.presentation.participate.timeline.binding

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torberex.domain.model.archive.LiteParticipateFeed
import com.torberex.domain.model.lite.LiteStatus.LiteParticipateStatus
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.mapper.footerUiModel
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.databinding.LayoutParticipateLiteFooterBinding

fun LayoutParticipateLiteFooterBinding.bind(
    item: LiteParticipateFeed,
    onFeedBtnClicked: (FeedButtonAction) -> Unit = {}
) {
    // The lambda passes the feed's own response text into the mapper, so the status rule in
    // getResponseContent decides what the footer shows.
    val footer = item.footerUiModel() { item.getResponseContent() }
    root.isVisible = footer.visibleFooter
    layoutParticipants.bind(footer.participantPhotos)
    tvResponseContent.text = footer.responseContent
    tvResponseContent.isVisible = footer.visibleResponseContent
    btnAction.text = footer.actionButton.text
    // The button is hidden only when the model says it is not visible.
    btnAction.isGone = footer.actionButton.isVisible.not()
    btnAction.setOnClickListener {
        // A tap does nothing when the button has no action.
        footer.actionButton.action?.let { action ->
            onFeedBtnClicked(action)
        }
    }
}

private fun LiteParticipateFeed.getResponseContent(): String {
    return when (status) {
        // Only Selected and Completed return the user's response, and a missing response also
        // gives an empty string.
        LiteParticipateStatus.Selected,
        LiteParticipateStatus.Completed -> {
            myResponse?.content.orEmpty()
        }

        else -> {
            ""
        }
    }
}
