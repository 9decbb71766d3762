/*
 * Tests the MVI base class through a small counter model. Add raises the count and emits an effect
 * carrying the new count. Fail throws, so the test can check that the failure surfaces as a toast
 * effect and later intents still run. Main is swapped for an unconfined test dispatcher, so each
 * dispatch runs before the next line and state can be asserted straight away. Effect collectors
 * are started undispatched before dispatching, so they are subscribed before the first emission.
 */
package com.torberex.core.mvi

import android.app.Application

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MVIViewModel: an intent runs processIntent, which changes the state and sends effects. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MVIViewModelTest {

    sealed interface CounterIntent : ViewIntent {
        data class Add(val amount: Int) : CounterIntent
        object Fail : CounterIntent
    }

    data class CounterState(val count: Int) : ViewState

    data class CounterEffect(val reached: Int) : ViewEffect

    class CounterViewModel : MVIViewModel<CounterIntent, CounterState, CounterEffect>() {
        override fun createInitialState() = CounterState(0)

        override suspend fun processIntent(intent: CounterIntent) {
            when (intent) {
                is CounterIntent.Add -> {
                    setState { copy(count = count + intent.amount) }
                    setEffect { CounterEffect(state.value.count) }
                }
                // Throws IllegalStateException with the message that the failure test expects to
                // arrive on toastEffect.
                CounterIntent.Fail -> error("no network")
            }
        }
    }

    /**
     * Runs dispatched work eagerly on an unconfined Main, so assertions right after dispatch see
     * its result.
     */
    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun intentsChangeTheStateAndSendEffects() = runTest {
        val viewModel = CounterViewModel()
        // Starts collecting before any dispatch, so the first effect is not emitted before anyone
        // listens.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effect.first() }
        viewModel.dispatch(CounterIntent.Add(2))
        viewModel.dispatch(CounterIntent.Add(3))
        assertEquals(CounterState(5), viewModel.state.value)
        // The first effect comes from Add(2): 0 + 2 = 2. The state then reaches 2 + 3 = 5.
        assertEquals(CounterEffect(2), effect.await())
    }

    @Test
    fun aFailingIntentShowsItsMessageAndLaterIntentsStillRun() = runTest {
        val viewModel = CounterViewModel()
        val toast = async(start = CoroutineStart.UNDISPATCHED) { viewModel.toastEffect.first() }
        viewModel.dispatch(CounterIntent.Fail)
        assertEquals("no network", toast.await())
        // Proves the model still processes intents after one threw.
        viewModel.dispatch(CounterIntent.Add(1))
        assertEquals(CounterState(1), viewModel.state.value)
    }

    @Test
    fun theInitialIntentIsSentOnce() = runTest {
        val viewModel = CounterViewModel()
        viewModel.setInitialIntent(CounterIntent.Add(4))
        viewModel.setInitialIntent(CounterIntent.Add(4))
        // The repeated initial intent is ignored: 4, not 8.
        assertEquals(CounterState(4), viewModel.state.value)
    }
}
