/*
 * App Startup initializer that passes the context to DatabaseHelper.initialize. It declares no
 * dependencies, so it is not ordered after any other initializer.
 */
package com.torberex.app.init

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.torberex.app.widgets.DatabaseHelper

/**
 * Keeps the class through shrinking, because the startup library creates it by reflection.
 */
@Keep
class DatabaseHelperInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        initializeDatabaseHelper(context)
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    private fun initializeDatabaseHelper(context: Context) {
        DatabaseHelper.initialize(context)
    }
}
