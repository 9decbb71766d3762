package com.torberex.presentation.common.di;

import dagger.Module;

/**
 * Hilt wrapper of com.torberex.presentation.common.di.NewTtsModule. DO NOT REFERENCE DIRECTLY
 */
@Module(
    includes = NewTtsModule.class
)
public final class HiltWrapper_NewTtsModule {
}
