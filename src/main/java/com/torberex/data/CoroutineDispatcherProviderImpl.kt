package com.torberex.data

import com.torberex.domain.CoroutineDispatcherProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Returns the kotlinx Dispatchers singletons, so repeated calls give the same dispatcher
 * instances.
 */
internal class CoroutineDispatcherProviderImpl : CoroutineDispatcherProvider {
    /**
     * Dispatchers.Main throws on first use unless a main-thread dispatcher module is on the
     * classpath.
     */
    override fun getDispatcherMain(): CoroutineDispatcher = Dispatchers.Main
    override fun getDispatcherIO(): CoroutineDispatcher = Dispatchers.IO
    override fun getDispatcherDefault(): CoroutineDispatcher = Dispatchers.Default
}
