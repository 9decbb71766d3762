package com.torberex.presentation.home.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.torberex.core.base.BaseDialogFragment
import com.torberex.core.ext.showToast
import com.torberex.core.mvi.MVIViewModel
import com.torberex.core.mvi.ViewEffect
import com.torberex.core.mvi.ViewIntent
import com.torberex.core.mvi.ViewState
import kotlinx.coroutines.launch

/**
 * A dialog that drives an [MVIViewModel], as MVIFragment does for screens: it sends intents with
 * [setIntent] and, while its view is started, renders each state in [processState] and handles
 * each effect in [processEffect] and shows the view model's toasts.
 */
abstract class BaseVMDialog<BINDING : ViewBinding, I : ViewIntent, S : ViewState, E : ViewEffect>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseDialogFragment<BINDING>(inflater) {

    abstract val viewModel: MVIViewModel<I, S, E>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { processState(it) } }
                launch { viewModel.effect.collect { processEffect(it) } }
                launch { viewModel.toastEffect.collect { showToast(it) } }
                launch { viewModel.toastResEffect.collect { showToast(getString(it)) } }
            }
        }
    }

    open fun processState(state: S) {}

    open fun processEffect(effect: E) {}

    fun setIntent(intent: I) = viewModel.dispatch(intent)

    fun setInitialIntent(intent: I) = viewModel.setInitialIntent(intent)
}
