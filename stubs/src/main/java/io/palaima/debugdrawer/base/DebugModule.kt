/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0). The registry serves it, but it
 * is built on the old android.support libraries, whose resources clash with androidx's in the
 * resource build (aapt: "Attribute ... already defined with incompatible format"). Only the
 * members that the app calls.
 */
package io.palaima.debugdrawer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * One panel of the debug drawer: it makes its view and hears the drawer's and the activity's
 * lifecycle.
 */
interface DebugModule {
    fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    fun onOpened()
    fun onClosed()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
}
