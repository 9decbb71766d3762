package com.torberex.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The dispatcher that the use cases run on and the scope that outlives the screens (global
 * work such as saving a debug setting or a recording).
 */
@InstallIn(SingletonComponent::class)
@Module
object CoroutinesModule {

    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * One scope for the whole process; a failed child does not cancel the others.
     */
    @Singleton
    @Provides
    fun provideGlobalScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
