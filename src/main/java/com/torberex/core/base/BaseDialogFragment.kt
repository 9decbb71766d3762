/*
 * Dialog fragment base that holds a view binding only between onCreateView and onDestroyView. The
 * constructor's inflater creates the binding without attaching it to the container. onViewCreated
 * copies the host activity's layout and text direction onto the dialog window and then calls
 * initView, and onDestroyView drops the binding.
 */
package com.torberex.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<BINDING : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : DialogFragment() {

    private var _binding: BINDING? = null
    /**
     * Throws IllegalStateException whenever read outside that view lifetime.
     */
    protected val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayoutDirection()
        initView()
    }

    private fun setLayoutDirection() {
        // Copying the activity's direction keeps the dialog in the same right-to-left or
        // left-to-right layout as the screen behind it.
        requireDialog().window?.decorView?.layoutDirection =
            requireActivity().window.decorView.layoutDirection
        requireDialog().window?.decorView?.textDirection =
            requireActivity().window.decorView.textDirection
    }

    open fun initView() {}

    protected fun <T> binding(action: BINDING.() -> T) = action(
        _binding ?: error("${this::class.java.simpleName} - ViewDataBinding is released")
    )

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
