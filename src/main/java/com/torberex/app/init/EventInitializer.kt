package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.app.manager.AnalyticsManager

internal class EventInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AnalyticsManager.initialize(context)
    }

    /**
     * Empty list, so App Startup runs this without first creating any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
