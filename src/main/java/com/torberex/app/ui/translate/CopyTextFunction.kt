/*
 * Wraps a Fragment as a CharSequence callback: invoke hands the text to forwardCopyText, which
 * calls the copyText extension on that fragment.
 */
package com.torberex.app.ui.translate

import androidx.fragment.app.Fragment
import com.torberex.app.ext.copyText

internal class CopyTextFunction(private val receiver: Fragment):
    Function1<CharSequence, Unit> {
    override fun invoke(p1: CharSequence) {
        forwardCopyText(p1)
    }
    public fun forwardCopyText(p0: CharSequence) = receiver.copyText(p0)
}
