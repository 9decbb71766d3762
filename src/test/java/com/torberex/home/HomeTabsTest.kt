/*
 * Switches home tabs by setting the bottom navigation's selected item, then waits until the home
 * container shows the matching fragment and it is resumed. The test starts on the translate tab,
 * visits Arcade and My Page, and returns to translate.
 */
package com.torberex.home

import androidx.fragment.app.Fragment
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home tabs: each tab, picked from the bottom bar or asked for by a screen, shows its screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun home() = app.currentScreen as HomeFragment

    /**
     * The tab's fragment is a child of HomeFragment in R.id.home_container, not a top-level
     * screen.
     */
    private fun shownTab(): Fragment? = home().childFragmentManager.findFragmentById(R.id.home_container)

    /**
     * Waits for the right fragment type and for it to be resumed, so a fragment still
     * mid-transaction does not count.
     */
    private fun awaitTab(what: String, check: (Fragment?) -> Boolean) =
        app.awaitUntil(what) { check(shownTab()) && shownTab()!!.isResumed }

    @Test
    fun theBottomBarSwitchesBetweenTheTabsScreens() {
        app.start()
        awaitTab("the translate tab") { it is TranslateHomeFragment }
        val bottomNav = home().requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav)!!

        // Setting selectedItemId acts like a user tap on that item, so the home's own listener
        // swaps the tab.
        bottomNav.selectedItemId = R.id.navi_arcade
        awaitTab("the arcade tab") { it is ArcadeFragment }

        bottomNav.selectedItemId = R.id.navi_my_page
        awaitTab("the my page tab") { it is MyPageFragment }

        bottomNav.selectedItemId = R.id.navi_main
        awaitTab("the translate tab again") { it is TranslateHomeFragment }
    }
}
