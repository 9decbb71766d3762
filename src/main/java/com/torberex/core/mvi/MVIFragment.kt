package com.torberex.core.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.torberex.core.base.BaseFragment
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import kotlinx.coroutines.launch

/**
 * A [BaseFragment] that drives an [MVIViewModel]: it sends intents with [setIntent], and while
 * its view is started it renders each state in [processState], handles each effect in
 * [processEffect], shows toasts and the loading dialog.
 */
abstract class MVIFragment<BINDING : ViewBinding, I : ViewIntent, S : ViewState, E : ViewEffect>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseFragment<BINDING>(inflater) {

    abstract val viewModel: MVIViewModel<I, S, E>

    /** Shown as the activity's title while this screen is open, when set. */
    open val title: String? = null

    /** Shown as the action bar's icon while this screen is open, when set. */
    @DrawableRes
    open val titleDrawableRes: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { requireActivity().title = it }
        titleDrawableRes?.let { (activity as? AppCompatActivity)?.supportActionBar?.setIcon(it) }
        initCollect()
    }

    open fun initCollect() {
        viewLifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { processState(it) } }
                launch { viewModel.effect.collect { processEffect(it) } }
                launch { viewModel.toastEffect.collect { showToast(it) } }
                launch { viewModel.toastResEffect.collect { showToast(getString(it)) } }
                launch {
                    viewModel.loadingEffect.collect {
                        if (it) showLoadingDialog() else hideLoadingDialog()
                    }
                }
            }
        }
    }

    open fun processState(state: S) {}

    open fun processEffect(effect: E) {}

    fun setIntent(intent: I) = viewModel.dispatch(intent)

    fun setInitialIntent(intent: I) = viewModel.setInitialIntent(intent)
}
