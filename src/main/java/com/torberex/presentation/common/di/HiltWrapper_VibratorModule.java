package com.torberex.presentation.common.di;

import dagger.Module;

/**
 * Hilt wrapper of com.torberex.presentation.common.di.VibratorModule. DO NOT REFERENCE DIRECTLY
 */
@Module(
    includes = VibratorModule.class
)
public final class HiltWrapper_VibratorModule {
}
