/*
 * Defines a picker decorator that puts a single '+' before the selected label at any position
 * except 0, and removes one leading '+' when the label is cleared.
 */
@file:JvmName("PointPickerLayoutManagerKt")

package com.torberex.presentation.common.layoutmanager

import android.widget.TextView

val reRequestPointViewDecorator = object : PointPickerLayoutManager.PointViewDecorator {
    override fun decorateSelection(textView: TextView, position: Int) {
        if (position == 0) return

        // Stripping existing pluses first stops them from stacking, so '++5' becomes '+5'.
        val raw = textView.text.trimStart { it == '+' }

        textView.text = raw.padStart(raw.length + 1, '+')
    }

    override fun clear(textView: TextView) {
        textView.text = textView.text.removePrefix("+")
    }
}
