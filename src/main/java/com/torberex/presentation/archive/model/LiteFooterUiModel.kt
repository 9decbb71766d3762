/*
 * Footer data for a lite feed card, from which it works out which parts to show.
 */
package com.torberex.presentation.archive.model

data class LiteFooterUiModel(
    val participantPhotos: ParticipantsPhotoUiModel,
    val responseContent: String,
    val actionButton: FeedActionButton
) {
    /**
     * True if any one part shows: non-blank response text, at least one participant photo, or a
     * visible button.
     */
    val visibleFooter: Boolean
        get() = visibleResponseContent || visibleParticipants || actionButton.isVisible

    val visibleResponseContent: Boolean
        get() = responseContent.isNotBlank()

    val visibleParticipants: Boolean
        get() = participantPhotos.photoUrls.isNotEmpty()
}
