/*
 * Reads the system display width in pixels afresh on every call.
 */
package com.torberex.presentation.lite.request.translation

import android.content.res.Resources

object ScreenWidth {
    operator fun invoke() = Resources.getSystem().displayMetrics.widthPixels
}
