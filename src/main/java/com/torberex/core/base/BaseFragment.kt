/*
 * Fragment base that creates a view binding in onCreateView and clears it in onDestroyView, and
 * calls initView once the view exists. It logs a screen view with EventLogger on every resume and
 * offers a shared, non-cancelable loading dialog. The dialog is built on the first show or hide
 * and is kept for the life of the fragment instance, across view recreations.
 */
package com.torberex.core.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torberex.core.databinding.DialogTorberexProgressBinding
import com.torberex.core.eventlogger.EventLogger

abstract class BaseFragment<BINDING : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : Fragment() {

    private var _binding: BINDING? = null
    val binding get() = checkNotNull(_binding)

    private val loadingDialog: AppCompatDialog by lazy {
        val binding = DialogTorberexProgressBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        AppCompatDialog(requireContext()).apply {
            setCancelable(false)
            // The transparent window background leaves only the progress layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onResume() {
        super.onResume()
        EventLogger.screen(this::class.java)
    }

    open fun initView() {}

    fun <T> binding(action: BINDING.() -> T) = action(
        _binding ?: error("${this::class.java.simpleName} - ViewDataBinding is released")
    )

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not stay on screen without
        // it; if no dialog was built yet, this call creates it first.
        hideLoadingDialog()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Both calls check isShowing, so repeated show or hide calls are harmless.
     */
    fun showLoadingDialog() = loadingDialog.run {
        if (!isShowing) show()
    }

    fun hideLoadingDialog() = loadingDialog.run {
        if (isShowing) dismiss()
    }
}
