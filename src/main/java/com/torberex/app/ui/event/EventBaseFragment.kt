/*
 * Base for fragments hosted in EventActivity: exposes that activity's toolbar and navigates up
 * through the fragment's nav controller.
 */
package com.torberex.app.ui.event

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.torberex.base.mvvm.MVVMFragment

open class EventBaseFragment<T : ViewDataBinding> : MVVMFragment<T>() {

    /**
     * Lazy, so the activity cast happens on first use, after attachment.
     */
    private val toolbarLazy = lazy {
        val activity = requireActivity()
        (activity as EventActivity).binding.toolbar
    }

    protected val toolbar by toolbarLazy

    protected open fun navigateUp() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
