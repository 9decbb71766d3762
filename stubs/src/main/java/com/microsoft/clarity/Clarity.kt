/*
 * Stand-in for Microsoft Clarity's Android SDK (com.microsoft.clarity), an analytics
 * (session-recording) service that the registry does not serve. It records nothing and sends
 * nothing; it only keeps the settings it was started with. Only the members that the app calls.
 */
package com.microsoft.clarity

import android.content.Context

object Clarity {
    var config: ClarityConfig? = null
        private set

    /**
     * Returns false when Clarity was already started (the first settings stay).
     */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        if (this.config != null) return false
        this.config = config
        return true
    }
}
