/*
 * Robolectric tests of my activity and my points, each with its own harness. One checks the crowd
 * tab of a plain user. Another makes a pro through a pro request placed on the server and checks
 * the pro tab and its empty view. The last grants points on the server and reads the point history
 * from the paging adapter.
 */
package com.torberex.mypage

import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.MyPageIntent
import com.torberex.presentation.mypage.screen.MyPageState
import com.torberex.presentation.mypage.screen.statistics.StatisticsTabsFragment
import com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsFragment
import com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsState
import com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsFragment
import com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsState
import com.torberex.presentation.mypage.screen.mypoint.MyPointFragment
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My activity tabs (crowd; a pro's pro tab) and my points. */
@RunWith(RobolectricTestRunner::class)
class MyActivityAndPointsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun myActivityShowsTheCrowdTab() {
        app.start()
        app.signIn("activity@example.org")
        // The cast only checks that the deep link opened the activity tabs; the crowd tab is read
        // from the fragment manager.
        app.open(DeepLink.MyActivityTabs(false)) as StatisticsTabsFragment
        var crowd: CrowdStatisticsFragment? = null
        app.awaitUntil("the crowd tab") {
            // Searched again on each poll, since the tab's fragment may not exist yet when the
            // wait starts.
            crowd = app.activity.supportFragmentManager.fragments.filterIsInstance<CrowdStatisticsFragment>().firstOrNull()
            crowd?.viewModel?.state?.value is CrowdStatisticsState.Success
        }
        // A fresh user with no activity, so the crowd list is empty.
        assertTrue((crowd!!.viewModel.state.value as CrowdStatisticsState.Success).isCrowdListEmpty)
    }

    @Test
    fun aProsActivityHasItsProTab() {
        // A client's pro request names this user, who is a pro from then on.
        app.server.createAccount("client@example.org", "Secret123!")
        app.server.createAccount("pro@example.org", "Secret123!")
        app.server.placeProRequest("client@example.org", "T", 17, 33, "Please translate this letter.", "pro@example.org")
        app.start()
        // The pro signs in with an account that exists only on the server and has not signed in
        // through the app before.
        app.signInAgain("pro@example.org")
        val myPage = MyPageSteps.openMyPage(app, app.currentScreen as HomeFragment)
        // isPro comes from the server, where the pro request placed above made this user a pro.
        assertTrue((myPage.viewModel.state.value as MyPageState.Success.User).isPro)
        myPage.setIntent(MyPageIntent.OnClickMenuActivity)
        app.awaitUntil("my activity") { (app.currentScreen as? StatisticsTabsFragment)?.isResumed == true }
        val tabs = app.currentScreen as StatisticsTabsFragment
        val proTab = tabs.binding.statisticsTab.getTabAt(1)!!
        // On a pro's activity, tab index 1 carries the pro label from LangSet.
        assertEquals(LangSet["1to1_pro"], proTab.text)
        proTab.select()
        var pro: ProStatisticsFragment? = null
        app.awaitUntil("the pro tab") {
            pro = app.activity.supportFragmentManager.fragments.filterIsInstance<ProStatisticsFragment>().firstOrNull()
            pro?.viewModel?.state?.value is ProStatisticsState.Success
        }
        // Clients order pro jobs outside the app and none of this account's is finished: no stats, the empty view.
        val stats = pro!!.viewModel.state.value as ProStatisticsState.Success
        // Both lists must be empty and the empty layout visible: the state and the view are
        // checked together.
        assertTrue(stats.translateList.isEmpty() && stats.proofreadList.isEmpty())
        assertTrue(pro!!.binding.layoutEmpty.isVisible)
    }

    @Test
    fun myPointsListTheGrantedPoints() {
        app.start()
        app.signIn("points@example.org")
        // Points are granted after sign-in but before the screen opens, so its first load already
        // includes them.
        app.server.grantPoints("points@example.org", 500)
        val screen = app.open(DeepLink.MyPoint) as MyPointFragment
        fun items() = ((screen.binding.rvPointHistory.adapter as ConcatAdapter).adapters
            .filterIsInstance<PagingDataAdapter<*, *>>().single().snapshot().items)
        app.awaitUntil("the point history") { items().any { it is MyPointHistoryUiModel.MyPoint } }
        val header = items().filterIsInstance<MyPointHistoryUiModel.MyPointHeader>().single()
        // The header's toString is the failure message, which shows the whole header if the total
        // lacks 500.
        assertTrue(header.toString(), header.totalPoint.contains("500"))
        // Exactly one point row, holding the 500 granted.
        assertTrue(items().filterIsInstance<MyPointHistoryUiModel.MyPoint>().single().point.contains("500"))
    }
}
