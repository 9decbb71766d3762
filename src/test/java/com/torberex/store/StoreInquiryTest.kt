package com.torberex.store

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.torberex.app.AppHarness
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.inquiry.StoreInquiryFragment
import com.torberex.presentation.store.inquiry.StoreInquiryFragmentDirections
import com.torberex.presentation.store.inquiry.StoreInquiryIntent
import com.torberex.presentation.store.inquiry.StoreInquiryState
import com.torberex.presentation.store.inquiry.StoreInquiryViewModel
import com.torberex.presentation.store.inquiry.history.StoreInquiryListFragment
import com.torberex.translate.viewModelOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Asking about a store item, then reading my inquiries. */
@RunWith(RobolectricTestRunner::class)
class StoreInquiryTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    /** Every text that [screen]'s Compose content shows, laid out as it is now. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(screen: Fragment): List<String> {
        val root = (screen.requireView() as ViewGroup).getChildAt(0) as RootForTest
        root.measureAndLayoutForTest()
        val found = mutableListOf<String>()
        fun each(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            n.children.forEach { each(it) }
        }
        each(root.semanticsOwner.unmergedRootSemanticsNode)
        return found
    }

    private fun inquiryScreen(productId: Int): Pair<StoreInquiryFragment, StoreInquiryViewModel> {
        val screen = app.open(DeepLink.StoreInquiry(productId)) as StoreInquiryFragment
        val model = viewModelOf<StoreInquiryViewModel>(screen)
        app.awaitUntil("the items to ask about") { model.state.value is StoreInquiryState.Loaded }
        return screen to model
    }

    /**
     * Runs [block] and fails if the main thread meanwhile threw uncaught, which a device shows as a crash (here it is
     * only printed): paging throws so when a page hands back the key that loaded it as the next one.
     */
    private fun withoutCrash(block: () -> Unit) {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val thrown = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> thrown += e }
        try {
            block()
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        if (thrown.isNotEmpty()) throw AssertionError("the app crashed", thrown.first())
    }

    @Test
    fun anInquiryIsSentAndListed() = withoutCrash {
        app.start()
        app.signIn("asker@example.org")
        val (screen, model) = inquiryScreen(2)
        assertEquals("T-shirt", (model.state.value as StoreInquiryState.Loaded).inquiryProduct.title)
        model.dispatch(StoreInquiryIntent.Send("Does the M size fit a 100 cm chest?"))
        app.awaitUntil("the inquiry sent") { ShadowToast.getTextOfLatestToast() == LangSet["submit_success"] && !screen.isResumed }

        val (again, _) = inquiryScreen(-1)
        again.navigate(StoreInquiryFragmentDirections.actionInquiryToInquiryList()) // its "my inquiries" button
        app.awaitUntil("my inquiries") { (app.currentScreen as? StoreInquiryListFragment)?.isResumed == true }
        val list = app.currentScreen!!
        app.awaitUntil("the inquiry in my inquiries") { texts(list).any { "Does the M size fit a 100 cm chest?" in it } }
        // the list pages on past its only page (the app's next key is empty there) while the user goes back
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.awaitUntil("the inquiry screen again") { app.currentScreen === again && again.isResumed }
    }
}
