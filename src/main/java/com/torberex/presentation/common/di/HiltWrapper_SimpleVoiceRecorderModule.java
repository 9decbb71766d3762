package com.torberex.presentation.common.di;

import dagger.Module;

/**
 * Hilt wrapper of com.torberex.presentation.common.di.SimpleVoiceRecorderModule. DO NOT REFERENCE DIRECTLY
 */
@Module(
    includes = SimpleVoiceRecorderModule.class
)
public final class HiltWrapper_SimpleVoiceRecorderModule {
}
