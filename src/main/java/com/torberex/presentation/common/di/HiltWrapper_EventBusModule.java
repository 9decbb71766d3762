package com.torberex.presentation.common.di;

import dagger.Module;

/**
 * Hilt wrapper of com.torberex.presentation.common.di.EventBusModule. DO NOT REFERENCE DIRECTLY
 */
@Module(
    includes = EventBusModule.class
)
public final class HiltWrapper_EventBusModule {
}
