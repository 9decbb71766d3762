/*
 * Activity extensions that show a DialogFragment through supportFragmentManager, tagged with the
 * fragment's runtime simple class name. showAlert wraps the spec in a TorberexDialog.
 */
package com.torberex.design.system.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.torberex.design.system.AlertDialogSpec
import com.torberex.design.system.TorberexDialog

fun FragmentActivity.showDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
}

fun FragmentActivity.showAlert(spec: AlertDialogSpec) {
    showDialogFragment(TorberexDialog.newInstance(spec))
}
