/*
 * Draws a dashboard state onto the binding. Loading leaves the screen as it is, while Loaded hands
 * user info, banners and stats to the dashboard and sets the grade, language button and badge.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.presentation.arcade.databinding.FragmentArcadeDashboardBinding
import mapper.LanguageCodeMapper

internal class ArcadeDashboardStateRenderer(
    private val state: ArcadeDashboardState,
    private val dashboard: ArcadeDashboard
) : Function1<FragmentArcadeDashboardBinding, Unit> {


    @Override
    public override fun invoke(binding: FragmentArcadeDashboardBinding) {
        state.let { arcadeDashboardState ->
            if (arcadeDashboardState is ArcadeDashboardState.Loading) {
                // Returning here keeps the previous content on screen while loading.
                return@let;
            }
            if (arcadeDashboardState is ArcadeDashboardState.Loaded) {
                val lang = arcadeDashboardState.userInfo;
                dashboard.renderUserInfo(lang);
                dashboard.renderBannerList(arcadeDashboardState.bannerList);
                dashboard.renderStats(arcadeDashboardState.stats);
                binding.tvTodayGrade.setText(arcadeDashboardState.todayGrade);
                binding.btnStatsLanguage.setText(LanguageCodeMapper.toDisplayName(arcadeDashboardState.statsLanguage));
                // The values 0 and 8 are View.VISIBLE and View.GONE, so a grade that is not new
                // hides the badge and takes no space.
                binding.tvTodayGradeNew.setVisibility(if (arcadeDashboardState.isTodayGradeNew) 0 else 8);
            }
        }
    }

}
