/*
 * Gives the system display width in pixels, read afresh on each call.
 */
package com.torberex.presentation.lite.request.translation

import android.content.res.Resources

private val ScreenWidthProvider: () -> Int = { Resources.getSystem().displayMetrics.widthPixels }
