/*
 * Gives LangSetLoaderInitializer the LangSetDao from the Hilt singleton component, since App
 * Startup initializers are not injected.
 */
package com.torberex.app.init

import android.content.Context
import com.torberex.data.database.dao.LangSetDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LangSetLoaderInitializerEntryPoint {

    val langSetDao: LangSetDao

    companion object {
        fun resolve(context: Context): LangSetLoaderInitializerEntryPoint {
            // Throws a message-less IllegalStateException when there is no application context.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(
                appContext,
                LangSetLoaderInitializerEntryPoint::class.java
            )
        }
    }
}
