/*
 * Wraps a call to moveToTtsSetting with the captured Context as a no-argument callback.
 */
package com.torberex.presentation.translate.text

import android.content.Context

private class ShowTtsSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        moveToTtsSetting(context)
    }
}
