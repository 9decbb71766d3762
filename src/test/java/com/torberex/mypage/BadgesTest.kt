/*
 * A Robolectric test that sends one proofread request as a user with 1000 points, opens my
 * activity, switches to the badge tab and checks the badge list that the view model loads there.
 */
package com.torberex.mypage

import com.torberex.app.AppHarness
import com.torberex.presentation.common.Levels
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.mypage.screen.statistics.StatisticsTabsFragment
import com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsFragment
import com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsState
import com.torberex.request.RequestSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My badges, on the badge tab of my activity. */
@RunWith(RobolectricTestRunner::class)
class BadgesTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aSentRequestEarnsTheBronzeRequestBadge() {
        app.start()
        RequestSteps.signInConfirmed(app, "badges@example.org", points = 1000)
        RequestSteps.requestProofread(app, "This are a sentence.")

        // The false flag is passed to the MyActivityTabs deep link as it stands. Tab index 1 is
        // the badge tab for this user.
        val tabs = app.open(DeepLink.MyActivityTabs(false)) as StatisticsTabsFragment
        tabs.binding.statisticsTab.getTabAt(1)!!.select()
        // The badge fragment exists only after its tab is selected, so the fragment manager is
        // searched again on each poll until it is found in the Success state.
        var badges: BadgeStatisticsFragment? = null
        app.awaitUntil("the badge tab") {
            badges = app.activity.supportFragmentManager.fragments.filterIsInstance<BadgeStatisticsFragment>().firstOrNull()
            badges?.viewModel?.state?.value is BadgeStatisticsState.Success
        }
        val list = (badges!!.viewModel.state.value as BadgeStatisticsState.Success).badgeList
        // Two badges in order: the first at bronze after one sent request, the second with no
        // grade ("-"); the icons and the first badge's "10.0 %" follow the same order.
        assertEquals(listOf(Levels.LevelBronze.lvName, "-"), list.map { it.grade })
        assertEquals(listOf(com.torberex.design.resource.R.drawable.ic_badge_point,
            com.torberex.design.resource.R.drawable.ic_badge_check_default), list.map { it.iconRes })
        assertEquals("10.0 %", list[0].percent)
    }
}
