package com.torberex.presentation.common.di;

import dagger.Module;

/**
 * Hilt wrapper of com.torberex.presentation.common.di.TTSModule. DO NOT REFERENCE DIRECTLY
 */
@Module(
    includes = TTSModule.class
)
public final class HiltWrapper_TTSModule {
}
