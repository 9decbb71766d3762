package com.torberex.core.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * Returns the lifecycle scope of the fragment's view lifecycle owner.
 */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

/**
 * Throws when the fragment is not attached, because requireContext does.
 */
fun Fragment.showToast(msg: String) = requireContext().toastS(msg)
