/*
 * Writes one language's stats into the dashboard. Counts go through formatNumber, accuracy drives
 * both a progress bar and a percent label, and points go through formatPoints with the dashboard's
 * context.
 */
package com.torberex.presentation.arcade.dashboard

import arcade.LanguageStats
import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding
import com.torberex.presentation.common.ext.formatNumber
import com.torberex.presentation.common.ext.formatPoints
import mapper.CrowdNotificationState

internal class ArcadeDashboardStatsRenderer(
    private val stats: LanguageStats,
    private val dashboard: ArcadeDashboard
) : Function1<FragmentArcadeDashboardBinding, Unit> {

    @Override
    public override fun invoke(binding: FragmentArcadeDashboardBinding) {
        binding.tvParticipationCount.setText(formatNumber(stats.participationCount));
        binding.tvQcWaitCount.setText(formatNumber(stats.qcWaitCount));
        binding.tvQcDoneCount.setText(formatNumber(stats.qcDoneCount));
        // The bar and the text below read the same accuracy value, so they show the same figure,
        // and setProgress clamps it to the bar's range.
        binding.pbAccuracy.setProgress(stats.accuracy);
        binding.tvAccuracyRate.setText(CrowdNotificationState.toPercentText(stats.accuracy));
        binding.tvPassCount.setText(formatNumber(stats.passCount));
        binding.tvIncorrectCount.setText(formatNumber(stats.incorrectCount));
        // Earned and attainable points share one formatter, so both labels use the same style.
        binding.tvEarnedPoints.setText(formatPoints(stats.earnedPoints, dashboard.requireContext()));
        binding.tvAttainablePoints.setText(formatPoints(stats.attainablePoints, dashboard.requireContext()));
    }

}
