package com.torberex.presentation.common_compose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import com.torberex.core.mvi.ViewState
import kotlinx.coroutines.launch

/**
 * A ComposableFragment driven by an MVI view model: while the view is started, each effect goes to
 * processEffect and each toast effect is shown, as MVIFragment does for view-binding screens. The
 * screen itself reads the state in RootContent.
 */
abstract class ComposableMviFragment<I : ViewIntent, S : ViewState, E : ViewEffect> : ComposableFragment() {

    abstract val viewModel: MVIViewModel<I, S, E>

    open fun processEffect(effect: E) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.effect.collect { processEffect(it) } }
                launch { viewModel.toastEffect.collect { showToast(it) } }
            }
        }
    }
}
