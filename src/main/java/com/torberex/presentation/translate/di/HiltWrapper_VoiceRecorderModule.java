/*
 * Declares an empty Dagger module that exists only to include VoiceRecorderModule's bindings.
 */
package com.torberex.presentation.translate.di;

import dagger.Module;

@Module(
    includes = VoiceRecorderModule.class
)
public final class HiltWrapper_VoiceRecorderModule {
}
