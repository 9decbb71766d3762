/*
 * Hilt module for the application-wide component that binds the EventBus interface to
 * EventBusImpl, so every injection point receives the same shared instance.
 */
package com.torberex.presentation.common.di

import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class EventBusModule {

    @Binds
    @Singleton
    abstract fun bindsEventBus(
        eventBusImpl: EventBusImpl,
    ): EventBus

}
