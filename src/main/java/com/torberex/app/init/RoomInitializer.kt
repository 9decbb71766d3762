/*
 * Initializes LanguageCache with the context given at app startup, through androidx.startup, and
 * declares no other initializers it must wait for.
 */
package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.core.cache.LanguageCache

internal class RoomInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        LanguageCache.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
