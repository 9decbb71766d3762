/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0 commons); see
 * base/DebugModule.kt for why. A panel that lists label/value lines.
 */
package io.palaima.debugdrawer.commons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.palaima.debugdrawer.base.DebugModule

abstract class InfoModule : DebugModule {

    protected abstract fun lines(): List<Pair<String, String>>

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        TextView(parent.context).apply {
            text = lines().joinToString("\n") { (label, value) -> "$label: $value" }
        }

    override fun onOpened() {}
    override fun onClosed() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
}
