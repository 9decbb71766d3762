/*
 * Collects this activity's window layout updates, passing each one to LayoutChangeCollector.
 */
package com.torberex.app.ui.common

import androidx.window.layout.WindowInfoTracker

suspend fun LanguagePickerActivity.observeWindowLayout() {
    WindowInfoTracker.getOrCreate(this)
        .windowLayoutInfo(this)
        .collect(LayoutChangeCollector(this))
}
