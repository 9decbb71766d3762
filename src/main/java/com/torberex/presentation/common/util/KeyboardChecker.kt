package com.torberex.presentation.common.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [onChangeListener] whether the soft keyboard is open each time that changes, while
 * [lifecycle] is not destroyed. The keyboard counts as open when it covers more than a quarter of
 * the window's root view.
 */
class KeyboardChecker(
    private val window: Window,
    private val lifecycle: Lifecycle,
    private val onChangeListener: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var isOpened: Boolean? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rootView = window.decorView.rootView
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.height
        val opened = height > 0 && height - visible.bottom > height / 4
        if (opened != isOpened) {
            isOpened = opened
            onChangeListener(opened)
        }
    }

    init {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        lifecycle.removeObserver(this)
    }
}
