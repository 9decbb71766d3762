/*
 * Gives code that Hilt cannot inject access to the singleton-scoped EventBus: resolve looks up
 * this entry point from the application context, then getEventBus returns the bus.
 */
package com.torberex.presentation.common.eventbus

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface EventBusEntryPoint {
    
    companion object {
        fun resolve(
            context: Context
        ): EventBusEntryPoint {
            // Always goes through the application context, so any Context works; a null
            // application context throws.
            return EntryPointAccessors.fromApplication(
                context.applicationContext ?: throw IllegalStateException(),
                EventBusEntryPoint::class.java
            )
        }
    }

    fun getEventBus(): EventBus
}
