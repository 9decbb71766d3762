package com.torberex.mypage

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torberex.app.AppHarness
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.R
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.mypage.screen.MyPageState

/** My page as the user reaches it: picked from the home's bottom bar. */
internal object MyPageSteps {

    /**
     * Picks the My page tab from [home]'s bottom bar and waits until the page's state is [loaded]. The home's own
     * refresh after a sign-in may still put its main tab back over a tab picked before it ended; the tab is then
     * picked again (as `ArcadeSteps.arcadeTab`).
     */
    fun openMyPage(
        app: AppHarness,
        home: HomeFragment,
        loaded: (MyPageState) -> Boolean = { it is MyPageState.Success.User }
    ): MyPageFragment {
        val bottomNav = home.requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        fun shown() = home.childFragmentManager.findFragmentById(R.id.home_container) as? MyPageFragment
        app.awaitUntil("my page") {
            if (home.viewModel.state.value.tab != TorberexTab.MyPageTab) bottomNav.selectedItemId = R.id.navi_my_page
            shown()?.viewModel?.state?.value?.let(loaded) == true
        }
        return shown()!!
    }
}
