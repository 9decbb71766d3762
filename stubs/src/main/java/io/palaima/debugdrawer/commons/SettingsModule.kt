/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0 commons); see
 * base/DebugModule.kt for why. The panel of the device's display settings.
 */
package io.palaima.debugdrawer.commons

import android.content.res.Resources

class SettingsModule : InfoModule() {
    override fun lines(): List<Pair<String, String>> {
        val metrics = Resources.getSystem().displayMetrics
        return listOf(
            "Density" to metrics.densityDpi.toString(),
            "Size" to "${metrics.widthPixels}x${metrics.heightPixels}",
        )
    }
}
