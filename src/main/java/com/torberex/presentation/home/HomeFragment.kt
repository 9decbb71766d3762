package com.torberex.presentation.home

import androidx.fragment.app.Fragment
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.common.R.id as CommonIdRes
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.proofread.ProofreadHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment

/**
 * Only the five concrete tabs map to a fragment; any other tab, such as the None default in
 * HomeState, throws.
 */
internal fun TorberexTab.toFragment(): Fragment = when (this) {
    TorberexTab.TranslateTab -> TranslateHomeFragment.newInstance()
    TorberexTab.ParticipateTab -> ParticipateRouterFragment.newInstance()
    TorberexTab.ProofreadTab -> ProofreadHomeFragment.newInstance()
    TorberexTab.ArcadeTab -> ArcadeFragment.newInstance()
    TorberexTab.MyPageTab -> MyPageFragment.newInstance()
    else -> error("Tab must be selected before toFragment() invocation!")
}

internal fun TorberexTab.toItemId(): Int = when (this) {
    // Both tabs share one menu item, so toTab maps navi_main back to TranslateTab only.
    TorberexTab.TranslateTab, TorberexTab.ParticipateTab -> CommonIdRes.navi_main
    TorberexTab.ArcadeTab -> CommonIdRes.navi_arcade
    TorberexTab.ProofreadTab -> CommonIdRes.navi_proofread
    TorberexTab.MyPageTab -> CommonIdRes.navi_my_page
    else -> error("Tab must be selected before toItemId() invocation!")
}

/**
 * Returns null for menu ids that do not match a tab, so callers can ignore them.
 */
internal fun Int.toTab(): TorberexTab? = when (this) {
    CommonIdRes.navi_main -> TorberexTab.TranslateTab
    CommonIdRes.navi_arcade -> TorberexTab.ArcadeTab
    CommonIdRes.navi_proofread -> TorberexTab.ProofreadTab
    CommonIdRes.navi_my_page -> TorberexTab.MyPageTab
    else -> null
}
