package com.torberex.translate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness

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

