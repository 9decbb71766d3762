/*
 * Fragment versions of the dialog helpers, which use childFragmentManager so the dialog belongs to
 * this fragment.
 */
package com.torberex.design.system.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.TorberexDialog

/**
 * The tag comes from the reified compile-time type T, not from the runtime class of the instance.
 */
inline fun <reified T : DialogFragment> Fragment.showDialogFragment(dialogFragment: T) {
    dialogFragment.show(childFragmentManager, T::class.java.simpleName)
}

fun Fragment.showAlert(spec: AlertDialogSpec) {
    showDialogFragment(TorberexDialog.newInstance(spec))
}
