/*
 * Returns the display width in pixels, read from the system Resources display metrics on every
 * call.
 */
package com.torberex.presentation.lite.request.proofread

import android.content.res.Resources

internal object ScreenWidth : Function0<Int> {
    override fun invoke(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }
}
