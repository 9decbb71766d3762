/*
 * Plants a Timber tree whose log does nothing, so log calls reaching it are dropped whatever the
 * build type.
 */
package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // notLoggingTree is declared below, but it is initialized at construction, before create
        // runs.
        Timber.plant(notLoggingTree)
    }

    private val notLoggingTree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {}
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

}
