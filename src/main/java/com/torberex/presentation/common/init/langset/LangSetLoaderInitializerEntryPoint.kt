/*
 * Lets code outside Hilt injection, such as the startup initializer, get the singleton-scoped
 * LangSetDao through resolve.
 */
package com.torberex.presentation.common.init.langset

import android.content.Context

import com.torberex.data.local.db.dao.LangSetDao

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LangSetLoaderInitializerEntryPoint {
    fun getLangSetDao(): LangSetDao

    companion object {
        fun resolve(context: Context): LangSetLoaderInitializerEntryPoint {
            // Any Context is first turned into the application context, and a null one throws
            // IllegalStateException.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(
                appContext, LangSetLoaderInitializerEntryPoint::class.java
            )
        }
    }
}
