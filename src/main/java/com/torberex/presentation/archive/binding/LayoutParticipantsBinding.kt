/*
 * Fills a participants row of five circular profile slots and an overflow label from a
 * ParticipantsPhotoUiModel, or hides the whole row when the model has no photo URLs.
 */
package com.torberex.presentation.archive.binding

import androidx.core.view.isVisible
import com.torberex.presentation.archive.databinding.LayoutParticipantsBinding
import com.torberex.presentation.archive.model.ParticipantsPhotoUiModel
import com.torberex.presentation.common.ext.circularProfile

fun LayoutParticipantsBinding.bind(item: ParticipantsPhotoUiModel) {
    // An empty photoUrls list hides the root and returns early, so the slot views keep whatever
    // state an earlier bind left them in.
    if (item.photoUrls.isEmpty()) {
        root.isVisible = false
        return
    }

    // Root is made visible explicitly because an earlier bind with no photos may have hidden it.
    root.isVisible = true

    ivProfile1.isVisible = item.visibleParticipant1
    ivProfile1.circularProfile(item.participant1)

    ivProfile2.isVisible = item.visibleParticipant2
    ivProfile2.circularProfile(item.participant2)

    ivProfile3.isVisible = item.visibleParticipant3
    ivProfile3.circularProfile(item.participant3)

    ivProfile4.isVisible = item.visibleParticipant4
    ivProfile4.circularProfile(item.participant4)

    ivProfile5.isVisible = item.visibleParticipant5
    ivProfile5.circularProfile(item.participant5)

    tvProfileMore.isVisible = item.visibleParticipantMore
    tvProfileMore.text = item.participantMore
}
