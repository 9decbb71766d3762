package com.torberex.presentation.common.ext

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes

/**
 * Looked up from the view's context on every access.
 */
val View.inflater: LayoutInflater
    get() = this.context.inflater

@JvmName("layoutInflaterOf")
fun View.getInflater(): LayoutInflater = inflater

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Closes the soft keyboard of the view's window and drops the view's focus.
 */
fun View.hideKeyboard() {
    clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.getViewPointOnScreen(): Point {
    val location = IntArray(2)
    // Top-left corner in screen coordinates, not relative to the parent.
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun View.color(@ColorRes colorRes: Int) = context.color(colorRes)
