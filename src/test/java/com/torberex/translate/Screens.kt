package com.torberex.translate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerFragment
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerIntent
import com.torberex.presentation.translate.languagepicker.TranslationLanguagePickerViewModel

/** Every resumed fragment under [fm], child fragments included (home tabs are children of home). */
fun resumedFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.filter { it.isResumed }.flatMap { listOf(it) + resumedFragments(it.childFragmentManager) }

/** The resumed fragment of type [T] anywhere under the activity. */
inline fun <reified T : Fragment> AppHarness.screen(): T? =
    resumedFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

/** The view model that a Compose screen of [fragment] takes with hiltViewModel() (same store, same key). */
inline fun <reified VM : ViewModel> viewModelOf(fragment: Fragment): VM = ViewModelProvider(fragment)[VM::class.java]

/**
 * Lets the main looper's clock run for a few frames, so that Compose's frame-driven work (a screen's
 * LaunchedEffect collectors, such as its effect collector that navigates back) runs.
 */
fun AppHarness.runFrames(frames: Int = 5) = repeat(frames) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
    Thread.sleep(100)
}

/**
 * Picks the translate pair [from] → [to] on the language picker, opened from the translate home's
 * target language, and waits until the picker has closed.
 */
fun AppHarness.pickTranslatePair(from: Int, to: Int) {
    awaitUntil("the home tab") { screen<TranslateHomeFragment>() != null }
    val home = viewModelOf<TranslateHomeViewModel>(screen<TranslateHomeFragment>()!!)
    awaitUntil("the translate home") { home.state.value is TranslateHomeState.Success }
    home.dispatch(TranslateHomeIntent.OnClickLanguage(ClickFrom.To))
    awaitUntil("the language picker") { currentScreen is TranslationLanguagePickerFragment && currentScreen!!.isResumed }
    val picker = viewModelOf<TranslationLanguagePickerViewModel>(currentScreen!!)
    awaitUntil("the languages") { picker.state.value.toLanguages.isNotEmpty() && picker.state.value.languagePair.to.id > 0 }
    val languages = picker.state.value.toLanguages
    picker.dispatch(TranslationLanguagePickerIntent.SelectBtnClicked(LanguagePair(languages.first { it.id == from }, languages.first { it.id == to })))
    awaitUntil("the picker to close") { screen<TranslateHomeFragment>() != null }
}
