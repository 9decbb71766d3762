/*
 * Maps between bottom-navigation tabs, their menu item ids and the fragment shown for each. A
 * selected tab can be turned into a screen or an item id, and a tapped item id can be turned back
 * into a tab.
 */
package com.torberex.presentation.home

import androidx.fragment.app.Fragment

import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.aiplus.screen.AiPlusHomeFragment
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.proofread.ProofreadHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment

internal fun TorberexTab?.toFragment(): Fragment {
    // Each call builds a new fragment instance, and a null tab throws IllegalStateException from
    // error.
    return when (this) {
        TorberexTab.TranslateTab -> TranslateHomeFragment.newInstance()

        TorberexTab.ParticipateTab -> ParticipateRouterFragment.newInstance()

        TorberexTab.ProofreadTab -> ProofreadHomeFragment.newInstance()

        is TorberexTab.AiPlusTab -> AiPlusHomeFragment.newInstance()

        TorberexTab.ArcadeTab -> ArcadeFragment.newInstance()

        TorberexTab.MyPageTab -> MyPageFragment.newInstance()

        null -> error("Tab must be selected before toFragment() invocation!")
    }
}

internal fun TorberexTab?.toItemId(): Int {
    return when (this) {
        // Translate and Participate share navi_main, so this mapping is not one-to-one.
        TorberexTab.TranslateTab, TorberexTab.ParticipateTab -> R.id.navi_main
        is TorberexTab.AiPlusTab -> R.id.navi_ai_plus
        TorberexTab.ArcadeTab -> R.id.navi_arcade
        TorberexTab.ProofreadTab -> R.id.navi_proofread
        TorberexTab.MyPageTab -> R.id.navi_my_page
        null -> error("Tab must be selected before toItemId() invocation!")
    }
}

internal fun Int.toTab(): TorberexTab? {
    return when (this) {
        // navi_main always maps back to TranslateTab, so a ParticipateTab taken to an item id and
        // back comes out as TranslateTab.
        R.id.navi_main -> TorberexTab.TranslateTab
        // AiPlusTab is a class rather than an object, so a new instance is built here with no
        // arguments.
        R.id.navi_ai_plus -> TorberexTab.AiPlusTab()
        R.id.navi_arcade -> TorberexTab.ArcadeTab
        R.id.navi_proofread -> TorberexTab.ProofreadTab
        // Any id other than these five yields null, which toFragment and toItemId reject by
        // throwing.
        R.id.navi_my_page -> TorberexTab.MyPageTab
        else -> null
    }
}
