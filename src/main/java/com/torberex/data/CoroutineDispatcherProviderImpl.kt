/*
 * Supplies the domain layer's three dispatchers by returning the standard kotlinx.coroutines Main,
 * IO and Default dispatchers.
 */
package com.torberex.data

import com.torberex.domain.CoroutineDispatcherProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class CoroutineDispatcherProviderImpl : CoroutineDispatcherProvider {
    /**
     * Custom getters read Dispatchers on every access; nothing is cached in this class.
     */
    override val dispatcherMain: CoroutineDispatcher get() = Dispatchers.Main
    override val dispatcherIO: CoroutineDispatcher get() = Dispatchers.IO
    override val dispatcherDefault: CoroutineDispatcher get() = Dispatchers.Default
}
