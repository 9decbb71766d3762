package com.torberex.request

import com.torberex.app.AppHarness
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.lite.Point
import com.torberex.presentation.home.HomeFragment
import com.torberex.presentation.proofread.ProofreadHomeFragment
import com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorFragment
import com.torberex.presentation.proofread.languageselector.ProofreadLangSelectorIntent
import com.torberex.presentation.proofread.proofreadinput.ProofreadInputFragment
import com.torberex.presentation.proofread.proofreadinput.ProofreadInputIntent
import com.torberex.presentation.request.memo.RequestMemoOptionFragment
import com.torberex.presentation.request.memo.RequestMemoOptionIntent
import com.torberex.presentation.request.point.RequestPointOptionFragment
import com.torberex.presentation.request.point.RequestPointOptionIntent

/** The steps of sending a lite request as the user does, shared by the request, proofread and lite tests. */
internal object RequestSteps {

    /**
     * As [AppHarness.signIn], for an account whose e-mail is confirmed (requests need it) and that holds
     * [points]; signs in on the app's sign-in screen and returns the account's user id.
     */
    fun signInConfirmed(app: AppHarness, email: String, points: Int = 0, password: String = "Secret123!"): Long {
        val userId = app.server.createAccount(email, password)
        app.server.confirmEmail(email)
        if (points > 0) app.server.grantPoints(email, points)
        app.signInAgain(email, password)
        return userId
    }


    /** Picks [langId] on the proofread language selector, types [text] on proofread input and asks for a request. */
    fun typeProofread(app: AppHarness, text: String, langId: Int = 17): ProofreadInputFragment {
        val selector = app.open(DeepLink.ProofreadLanguageSelector) as ProofreadLangSelectorFragment
        selector.setIntent(ProofreadLangSelectorIntent.LanguageClicked(langId))
        app.awaitUntil("the selector to close") { app.currentScreen !== selector }
        val input = app.open(DeepLink.ProofreadInput) as ProofreadInputFragment
        app.awaitUntil("the picked language") { input.viewModel.state.value.currentLanguage.id == langId }
        input.setIntent(ProofreadInputIntent.InputChanged(text))
        input.setIntent(ProofreadInputIntent.RequestClicked)
        return input
    }

    /** On the point screen: the recommended (paid) point, then on to the memo screen. */
    fun pickRecommendedPoint(app: AppHarness): RequestPointOptionFragment {
        app.awaitUntil("the point screen") { app.currentScreen is RequestPointOptionFragment }
        val points = app.currentScreen as RequestPointOptionFragment
        app.awaitUntil("the points and my balance") {
            points.viewModel.state.value.let { it.pointItem.isNotEmpty() && it.availablePoint > 0 }
        }
        val index = points.viewModel.state.value.pointUiModel.indexOfFirst { it.type == Point.Type.RECOMMEND }
        points.setIntent(RequestPointOptionIntent.SelectedPoint(index))
        points.setIntent(RequestPointOptionIntent.NextButtonClicked)
        return points
    }

    /** On the memo screen: [memo], request, confirm; waits until the request has been sent. */
    fun sendWithMemo(app: AppHarness, memo: String): RequestMemoOptionFragment {
        app.awaitUntil("the memo screen") { app.currentScreen is RequestMemoOptionFragment }
        val screen = app.currentScreen as RequestMemoOptionFragment
        app.awaitUntil("the memo screen's request") { screen.viewModel.state.value.argument != LiteRequestArgument.None }
        screen.setIntent(RequestMemoOptionIntent.MemoChanged(memo))
        screen.setIntent(RequestMemoOptionIntent.RequestClicked)
        screen.setIntent(RequestMemoOptionIntent.RequestConfirmClicked)
        app.awaitUntil("the request to be sent") { app.currentScreen !== screen }
        return screen
    }

    /** A proofread request of [text] sent by the signed-in user with the recommended point. */
    fun requestProofread(app: AppHarness, text: String, memo: String = "") {
        typeProofread(app, text)
        pickRecommendedPoint(app)
        sendWithMemo(app, memo)
    }

    /**
     * Picks the proofread tab on the home screen's bottom bar, as the user does, and returns it once resumed; picked
     * again if the home's own refresh after a sign-in put its main tab back over it (as `ArcadeSteps.arcadeTab`).
     */
    fun openProofreadHome(app: AppHarness): ProofreadHomeFragment {
        val home = app.currentScreen as HomeFragment
        var tab: ProofreadHomeFragment? = null
        app.awaitUntil("the proofread tab") {
            if (home.viewModel.state.value.tab != TorberexTab.ProofreadTab) {
                home.binding.bottomNav.selectedItemId = com.torberex.presentation.common.R.id.navi_proofread
            }
            tab = home.childFragmentManager.findFragmentByTag(TorberexTab.ProofreadTab.name) as? ProofreadHomeFragment
            tab?.isResumed == true
        }
        return tab!!
    }
}
