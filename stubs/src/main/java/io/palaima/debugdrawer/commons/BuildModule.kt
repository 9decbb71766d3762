/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0 commons); see
 * base/DebugModule.kt for why. The panel of the app's build facts.
 */
package io.palaima.debugdrawer.commons

import android.os.Build

class BuildModule : InfoModule() {
    override fun lines() = listOf(
        "SDK" to Build.VERSION.SDK_INT.toString(),
        "Release" to Build.VERSION.RELEASE.orEmpty(),
    )
}
