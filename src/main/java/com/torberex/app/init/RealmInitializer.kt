/*
 * App Startup initializer that calls Realm.init with the given context. It declares no
 * dependencies, so no other initializer must run first.
 */
package com.torberex.app.init

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import io.realm.Realm

@Keep
class RealmInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        initializeRealm(context)
    }

    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    private fun initializeRealm(context: Context) {
        Realm.init(context)
    }
}
