/*
 * Stand-in for the debug drawer library (io.palaima.debugdrawer 0.8.0 commons); see
 * base/DebugModule.kt for why. The panel of the device's facts.
 */
package io.palaima.debugdrawer.commons

import android.os.Build

class DeviceModule : InfoModule() {
    override fun lines() = listOf(
        "Make" to Build.MANUFACTURER.orEmpty(),
        "Model" to Build.MODEL.orEmpty(),
    )
}
