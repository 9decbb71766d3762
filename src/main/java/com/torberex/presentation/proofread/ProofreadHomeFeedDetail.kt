/*
 * Turns a chosen archive feed into a one-off effect that navigates to that feed's proofread
 * detail.
 */
package com.torberex.presentation.proofread

import com.torberex.domain.model.archive.ArchiveFeed

internal class ProofreadHomeFeedDetail(
    private val item: ArchiveFeed
) : () -> ProofreadHomeEffect {
    override fun invoke(): ProofreadHomeEffect = ProofreadHomeEffect.NavigateToProofreadDetail(
        item = item
    )
}
