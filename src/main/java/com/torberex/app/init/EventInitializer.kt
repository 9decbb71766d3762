package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.core.eventlogger.EventLogger

internal class EventInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Every screen logs through EventLogger from its first onResume, so it is set up at start.
        EventLogger.init(context.applicationContext)
    }

    /**
     * Empty list, so App Startup runs this without first creating any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
