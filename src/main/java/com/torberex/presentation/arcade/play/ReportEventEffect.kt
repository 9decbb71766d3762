/*
 * Builds a Report effect that pairs one card id with the report reasons list captured at
 * construction.
 */
package com.torberex.presentation.arcade.play

import model.ArcadeReportReason

class ReportEventEffect(
    private val cardId: Long,
    private val reasons: List<ArcadeReportReason>,
) : () -> ArcadePlayEffect {
    override fun invoke(): ArcadePlayEffect = ArcadePlayEffect.Report(cardId, reasons)
}
