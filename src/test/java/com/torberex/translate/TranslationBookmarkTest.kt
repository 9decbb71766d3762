/*
 * Checks translation bookmarks end to end through AppHarness. A signed-in user translates "Hello",
 * bookmarks it on the text screen and goes back to the home. The home's bookmark button opens the
 * bookmark screen, where the saved item is checked or deleted. A delete is confirmed by a refresh
 * that reads the list again. A guest who taps bookmark on the text screen is sent to sign-in
 * instead. The tests poll view model state with awaitUntil.
 */
package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.presentation.auth.signin.SignInFragment
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.translate.bookmark.TranslationBookmarkFragment
import com.torberex.presentation.translate.bookmark.TranslationBookmarkIntent
import com.torberex.presentation.translate.bookmark.TranslationBookmarkState
import com.torberex.presentation.translate.bookmark.TranslationBookmarkViewModel
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.presentation.translate.text.TextTranslateIntent
import com.torberex.presentation.translate.text.TextTranslateState
import com.torberex.presentation.translate.text.TextTranslateViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saved translations (bookmarks): saved on the text screen, found and deleted on the bookmark screen. */
@RunWith(RobolectricTestRunner::class)
class TranslationBookmarkTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    private fun loaded(vm: TextTranslateViewModel) = vm.state.value as? TextTranslateState.Loaded

    /** Translates [text] English → Spanish on the text screen and bookmarks the result there. */
    private fun translateAndBookmark(text: String) {
        val vm = app.translateText(text)
        vm.dispatch(TextTranslateIntent.OnClickBookmark)
        // The wait ends once the text screen's state marks the translation as bookmarked. The test
        // then goes back, which leaves the home as the current screen for openBookmarks.
        app.awaitUntil("the bookmark") { loaded(vm)?.trInfo?.isBookmarked == true }
        app.backFromText(vm)
    }

    /** The home's bookmark button, as the user taps it: the home opens the bookmark screen. */
    private fun openBookmarks(): TranslationBookmarkViewModel {
        app.awaitUntil("the home tab") { app.screen<TranslateHomeFragment>() != null }
        val home = viewModelOf<TranslateHomeViewModel>(app.screen<TranslateHomeFragment>()!!)
        // The button is pressed only once the home's state carries a signed-in MeEntity, because
        // the home's bookmark action depends on who is signed in.
        app.awaitUntil("the signed-in home") {
            (home.state.value as? TranslateHomeState.Success)?.userEntity is com.torberex.domain.model.user.UserEntity.MeEntity
        }
        home.dispatch(TranslateHomeIntent.OnClickBookmark)
        app.awaitUntil("the bookmark screen") { app.currentScreen is TranslationBookmarkFragment && app.currentScreen!!.isResumed }
        // The view model type is inferred from the return type, so this is the bookmark screen's
        // own view model.
        return viewModelOf(app.currentScreen!!)
    }

    /**
     * This returns null until the state is Success, so awaitUntil can wait for a null check to
     * clear.
     */
    private fun items(vm: TranslationBookmarkViewModel) = (vm.state.value as? TranslationBookmarkState.Success)?.items

    @Test
    fun aSavedTranslationIsFoundAmongTheBookmarks() {
        app.start()
        app.signIn()
        translateAndBookmark("Hello")
        val vm = openBookmarks()
        app.awaitUntil("the bookmarks") { items(vm) != null }
        // single() fails if there is not exactly one item, so a duplicate bookmark or a leftover
        // one would fail the test here.
        val saved = items(vm)!!.single()
        assertEquals("Hello", saved.content)
        // The trailing "..." is stripped before comparing, matching how the other tests read
        // translations.
        assertEquals("Hola", saved.translation.removeSuffix("...").trim())
        assertEquals(17, saved.fromLangId)
        assertEquals(52, saved.toLangId)
    }

    @Test
    fun aDeletedBookmarkLeavesTheListAndTheServer() {
        app.start()
        app.signIn()
        translateAndBookmark("Hello")
        val vm = openBookmarks()
        app.awaitUntil("the bookmark") { items(vm)?.size == 1 }
        vm.dispatch(TranslationBookmarkIntent.OnDeleteItem(items(vm)!!.single()))
        // The empty local list alone does not show the server deleted the item. The refresh below
        // checks that.
        app.awaitUntil("the empty list") { items(vm)?.isEmpty() == true }
        // The server's list, read again as the screen does on refresh.
        vm.dispatch(TranslationBookmarkIntent.OnClickRefresh)
        // Waiting for any non-null list after the refresh; if the refresh briefly leaves Success,
        // items() reads null until the reload finishes.
        app.awaitUntil("the reloaded list") { items(vm) != null }
        assertTrue(items(vm)!!.isEmpty())
    }

    @Test
    fun aGuestWhoBookmarksIsSentToSignIn() {
        app.start()
        // There is no signIn() call, so the text screen is opened by a guest.
        val vm = viewModelOf<TextTranslateViewModel>(app.open(DeepLink.TextTranslate(fromLanguageId = 17, toLanguageId = 52)))
        app.awaitUntil("the text screen to load") { loaded(vm) != null }
        vm.dispatch(TextTranslateIntent.OnClickBookmark)
        // The bookmark tap is expected to navigate to sign-in, without waiting for any
        // translation.
        app.awaitUntil("the sign-in screen") { app.currentScreen is SignInFragment }
    }
}
