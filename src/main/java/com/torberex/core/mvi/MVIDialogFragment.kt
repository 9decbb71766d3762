/*
 * Gives dialog screens the same MVI wiring as MVIFragment, built on BaseDialogFragment. Once the
 * view is created, initCollect starts five collectors in the view lifecycle scope. They run only
 * while the view is at least started, so states, effects, toasts and loading flags that arrive
 * while it is stopped are not handled at that time. setIntent and setInitialIntent forward to the
 * view model. The loading dialog is its own window, built on first use and dismissed when the view
 * is destroyed.
 */
package com.torberex.core.mvi

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.torberex.core.base.BaseDialogFragment
import com.torberex.core.databinding.DialogTorberexProgressBinding
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import kotlinx.coroutines.launch

/**
 * The dialog form of [MVIFragment]: a [BaseDialogFragment] that sends intents with [setIntent],
 * and while its view is started renders each state in [processState], handles each effect in
 * [processEffect], shows toasts and the loading dialog.
 */
abstract class MVIDialogFragment<BINDING : ViewBinding, I : ViewIntent, S : ViewState, E : ViewEffect>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseDialogFragment<BINDING>(inflater) {

    abstract val viewModel: MVIViewModel<I, S, E>

    /**
     * Lazy because requireContext needs the fragment to be attached. It cannot be cancelled, so
     * only a false loading flag or onDestroyView closes it.
     */
    private val loadingDialog: AppCompatDialog by lazy {
        val binding = DialogTorberexProgressBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        AppCompatDialog(requireContext()).apply {
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCollect()
    }

    /**
     * Open so a subclass can add collectors; an override that skips super loses all five.
     */
    open fun initCollect() {
        viewLifecycleScope.launch {
            // The collectors are cancelled on stop and started again on start. The state flow
            // replays its current value, so processState runs again after each restart.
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

    /**
     * Dismissed before the view goes, so the dialog window does not outlive it.
     */
    override fun onDestroyView() {
        hideLoadingDialog()
        super.onDestroyView()
    }

    open fun processState(state: S) {}

    open fun processEffect(effect: E) {}

    fun setIntent(intent: I) = viewModel.dispatch(intent)

    fun setInitialIntent(intent: I) = viewModel.setInitialIntent(intent)

    /**
     * The isShowing checks make a repeated true or false flag harmless.
     */
    fun showLoadingDialog() = loadingDialog.run {
        if (!isShowing) show()
    }

    fun hideLoadingDialog() = loadingDialog.run {
        if (isShowing) dismiss()
    }
}
