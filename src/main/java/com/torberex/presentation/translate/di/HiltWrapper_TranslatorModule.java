/*
 * Declares an empty Dagger module that exists only to include TranslatorModule's bindings.
 */
package com.torberex.presentation.translate.di;

import dagger.Module;

@Module(
    includes = TranslatorModule.class
)
public final class HiltWrapper_TranslatorModule {
}
