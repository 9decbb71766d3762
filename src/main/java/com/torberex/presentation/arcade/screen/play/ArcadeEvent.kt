package com.torberex.presentation.arcade.screen.play

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a host's when over events can be exhaustive. Every case carries the card id it
 * applies to.
 */
sealed interface ArcadeEvent : Parcelable {
    @Parcelize
    data class SubmitText(
        val cardId: Long,
        val points: Int,
        val submission: String
    ) : ArcadeEvent

    @Parcelize
    data class SubmitQc(
        val cardId: Long,
        val points: Int,
        val submission: String,
        val qcResultCode: String
    ) : ArcadeEvent

    /**
     * Unlike the other submissions, this one reports a chosen reason id instead of submitted text.
     */
    @Parcelize
    data class SubmitChatQC(
        val cardId: Long,
        val points: Int,
        val qcReasonId: Int
    ) : ArcadeEvent

    @Parcelize
    data class Skip(
        val cardId: Long
    ) : ArcadeEvent

    @Parcelize
    data class Report(
        val cardId: Long
    ) : ArcadeEvent
}
