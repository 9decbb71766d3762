/*
 * Drives crowd translation requests end to end against the harness's HTTP server. A translator
 * account is first created directly through the server API. The requester then signs in and starts
 * from the text translation screen or from a cropped photo on the image screen. Both routes pass
 * the request guide, the point option screen and a memo before the request is sent. The tests then
 * open the request by deep link, as the requester or after signing in as the translator. One test
 * signs up no translator, to check that the guide asks before going on.
 */
package com.torberex.translate

import android.view.View
import com.torberex.app.AppHarness
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.lite.LiteContentUiModel
import com.torberex.presentation.lite.imageviewer.ImageViewerFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailFragment
import com.torberex.presentation.lite.participation.trdetail.PartTranslationDetailState
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailFragment
import com.torberex.presentation.lite.request.translation.ReqTranslationDetailState
import com.torberex.presentation.request.point.RequestPointOptionFragment
import com.torberex.presentation.translate.databinding.FragmentTranslateImageBinding
import com.torberex.presentation.translate.literequestguide.LiteRequestGuideFragment
import com.torberex.presentation.translate.literequestguide.LiteRequestGuideIntent
import com.torberex.presentation.translate.text.TextTranslateIntent
import com.torberex.presentation.translate.text.TextTranslateState
import com.torberex.presentation.translate.text.TextTranslateViewModel
import com.torberex.request.RequestSteps
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Asking people for a translation of a text from the text screen, or of a photo from the image screen: the guide, then the request graph. */
@RunWith(RobolectricTestRunner::class)
class CrowdRequestTest {

    /**
     * A new instance per test method gives each test its own harness and server state, released by
     * stop.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /**
     * A translator of English and Spanish: signs up (native English) and adds Spanish to the languages
     * that they use, through the server's API as the app does.
     */
    private fun translatorSignsUp(email: String) {
        // Native language id 17 matches the from-language of the text screen used below.
        val signUp = call("POST", "1.2/auth/signup?email=" + URLEncoder.encode(email, "UTF-8") + "&password=Secret123!&native_lang_id=17")
        // Keeps only the cookie's name=value part, before the first ';', which is enough for the
        // requests that follow.
        val cookie = signUp.getHeaderField("Set-Cookie").substringBefore(';')
        val me = call("GET", "1.3/users/me", cookie).inputStream.bufferedReader().readText()
        // The user id is pulled from the JSON by regex, and !! fails the test if no numeric
        // user_id is found.
        val userId = Regex("\"user_id\"\\s*:\\s*(\\d+)").find(me)!!.groupValues[1]
        // Adds language 52, the pair's target language, at level 5.
        call("POST", "1.3/users/$userId/languages?lang_id=52&level=5", cookie)
    }

    private fun call(method: String, path: String, cookie: String? = null): HttpURLConnection {
        val http = URL(app.server.baseUrl() + "/api/" + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        if (cookie != null) http.setRequestProperty("Cookie", cookie)
        // Reading the response code sends the request, and any status but 200 fails the test at
        // once; the open connection is returned so callers can read its headers or body.
        assertEquals(200, http.responseCode)
        return http
    }

    /** Translates [text] English → Spanish on the text screen and taps its request button. */
    private fun askPeopleFromTheTextScreen(text: String) {
        val vm = viewModelOf<TextTranslateViewModel>(app.open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52)))
        app.awaitUntil("the text screen to load") { vm.state.value is TextTranslateState.Loaded }
        vm.dispatch(TextTranslateIntent.InputChanged(text))
        // Allows the machine translation up to 90 seconds, and a trailing "..." is stripped first
        // so that a bare ellipsis does not count as a result.
        app.awaitUntil("the machine translation", timeoutMs = 90_000) {
            (vm.state.value as? TextTranslateState.Loaded)?.trInfo?.translation?.removeSuffix("...")?.isNotBlank() == true
        }
        vm.dispatch(TextTranslateIntent.OnClickRequest)
    }

    @Test
    fun aTranslatedTextIsSentToPeopleThroughTheGuide() {
        // The translator exists before the app starts, so the pair 17 → 52 has someone to send the
        // request to.
        translatorSignsUp("translator@example.org")
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        askPeopleFromTheTextScreen("Where is the station?")

        app.awaitUntil("the request guide") { app.currentScreen is LiteRequestGuideFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as LiteRequestGuideFragment
        // Waits until the guide holds the target language before tapping its button.
        app.awaitUntil("the guide's languages") { guide.viewModel.state.value.toLanguage.id == 52 }
        guide.binding.btnRequest.performClick()
        app.awaitUntil("the point screen") { app.currentScreen is RequestPointOptionFragment }
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "For a trip")

        // The first request on a fresh stand-in server has id 1.
        val detail = app.open(LiteDeepLink.ReqTranslation(1)) as ReqTranslationDetailFragment
        app.awaitUntil("my request") { detail.viewModel.state.value is ReqTranslationDetailState.Loaded }
        val loaded = detail.viewModel.state.value as ReqTranslationDetailState.Loaded
        // The memo and both languages are read from the loaded request to show that what was sent
        // was stored.
        assertEquals("For a trip", loaded.memo)
        assertEquals(17, loaded.headerState.fromLanguage.id)
        assertEquals(52, loaded.headerState.toLanguage.id)
    }

    @Test
    fun withNoTranslatorForThePairTheGuideAsksBeforeGoingOn() {
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        // No translator has signed up in this test, so the pair has nobody to take the request.
        askPeopleFromTheTextScreen("Good night")

        app.awaitUntil("the request guide") { app.currentScreen is LiteRequestGuideFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as LiteRequestGuideFragment
        app.awaitUntil("the guide's languages") { guide.viewModel.state.value.toLanguage.id == 52 }
        // Sends the intent to the guide directly instead of clicking its button.
        guide.setIntent(LiteRequestGuideIntent.RequestBtnClicked)
        app.awaitUntil("the no-translator question") {
            // The question is a dialog in the guide's child fragment manager, so the guide stays
            // the current screen.
            guide.childFragmentManager.fragments.any { it is TorberexDialog && it.isResumed }
        }
        assertSame(guide, app.currentScreen)
        val question = guide.childFragmentManager.fragments.first { it is TorberexDialog } as TorberexDialog
        // The positive button goes on with the request and leads to the point screen.
        question.requireDialog().findViewById<android.view.View>(com.torberex.design.system.R.id.tv_positive)!!.performClick()
        app.awaitUntil("the point screen") { app.currentScreen is RequestPointOptionFragment }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoSentToPeopleReachesTheParticipantsImageViewer() {
        translatorSignsUp("translator@example.org")
        app.start()
        RequestSteps.signInConfirmed(app, "requester@example.org", points = 1000)
        // Leaves the image translation screen current, with the photo's text already read.
        app.readCroppedPhoto()
        // the image screen's request button: the request names the photo that the OCR read (its rud_id)
        FragmentTranslateImageBinding.bind(app.currentScreen!!.requireView()).layRequest.root.performClick()
        app.awaitUntil("the request guide") { app.currentScreen is LiteRequestGuideFragment && app.currentScreen!!.isResumed }
        val guide = app.currentScreen as LiteRequestGuideFragment
        app.awaitUntil("the guide's languages") { guide.viewModel.state.value.toLanguage.id == 52 }
        guide.binding.btnRequest.performClick()
        app.awaitUntil("the point screen") { app.currentScreen is RequestPointOptionFragment }
        RequestSteps.pickRecommendedPoint(app)
        RequestSteps.sendWithMemo(app, "A sign")

        // Switches to the translator's account, which can open the request as a participant.
        app.signInAgain("translator@example.org")
        val part = app.open(LiteDeepLink.PartTranslation(1)) as PartTranslationDetailFragment
        // Waits until the request's content has loaded as an image rather than text.
        app.awaitUntil("the request's photo") {
            (part.viewModel.state.value as? PartTranslationDetailState.Loaded)?.contentState is LiteContentUiModel.IMAGE
        }
        // Tapping the image is expected to open the image viewer.
        part.requireView().findViewById<View>(com.torberex.presentation.lite.R.id.iv_image)!!.performClick()
        app.awaitUntil("the image viewer") { app.currentScreen is ImageViewerFragment && app.currentScreen!!.isResumed }
    }
}
