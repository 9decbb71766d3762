package com.torberex.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The dialog base under the name that presentation's SignupCompleteDialog (mypage) extends:
 * [BaseDialogFragment], with its binding block as [withBinding] and [dismissDialog].
 */
abstract class BaseDialog<BINDING : ViewBinding>(
    inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BaseDialogFragment<BINDING>(inflater) {

    protected fun <T> withBinding(action: BINDING.() -> T): T = binding(action)

    fun dismissDialog() = dismiss()
}
