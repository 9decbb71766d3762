/*
 * Clears the color filter when enabled and tints the image with the overlay color when disabled.
 */
package com.torberex.presentation.event.util.ext

import android.widget.ImageView
import com.torberex.design.system.R

fun ImageView.applyColorFilter(isEnable: Boolean) {
    if (isEnable) {
        colorFilter = null
    } else {
        setColorFilter(context.getColor(R.color.overlay_basic))
    }
}
