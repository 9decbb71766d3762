/*
 * Maps a picked index to its LanguageInfo and sends it to the dashboard as StatsLanguageSelected.
 */
package com.torberex.presentation.arcade.dashboard

import com.torberex.domain.model.language.LanguageInfo

internal class ArcadeDashboardLanguageSelectAction(
    private val statsLanguageList: List<LanguageInfo>,
    private val dashboard: ArcadeDashboard
) : Function1<Int, Unit> {

    @Override
    public override fun invoke(index: Int) {
        // The index must lie inside the list, or get throws.
        val info = statsLanguageList.get(index);
        dashboard.sendIntent(AccountInfoState.StatsLanguageSelected(info));
    }

}
