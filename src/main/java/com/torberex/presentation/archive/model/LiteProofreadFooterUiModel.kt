/*
 * Holds the footer content for a lite proofread feed item and works out whether the footer and its
 * parts should be shown.
 */
package com.torberex.presentation.archive.model

data class LiteProofreadFooterUiModel(
    val participantPhotos: ParticipantsPhotoUiModel,
    val originContent: String,
    val diffContent: String,
    val actionButton: FeedActionButton,
) {
    /**
     * The footer shows if any one of three things is true: the diff text is shown, participant
     * photos exist, or the action button is visible.
     */
    val visibleFooter: Boolean
        get() = visibleResponseContent
                || visibleParticipants
                || actionButton.isVisible

    val visibleResponseContent: Boolean
        get() = diffContent.isNotBlank()

    val visibleParticipants: Boolean
        get() = participantPhotos.photoUrls.isNotEmpty()
}
