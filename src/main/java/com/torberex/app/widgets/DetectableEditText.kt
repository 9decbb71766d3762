/*
 * An edit text that intercepts cut, copy and paste from the text context menu. It calls the
 * matching hook before the default handling, and the hooks are currently empty.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DetectableEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    interface Listener

    // The listener is not kept: reads always give null and writes are ignored.
    var listener: Listener?
        get() = null
        set(value) {}

    /**
     * The hook runs first, then the default action always follows, and its result is returned.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.cut -> onCut()
            android.R.id.copy -> onCopy()
            android.R.id.paste -> onPaste()
        }

        return super.onTextContextMenuItem(id)
    }

    fun onCut() {

    }

    fun onCopy() {

    }

    fun onPaste() {

    }
}
