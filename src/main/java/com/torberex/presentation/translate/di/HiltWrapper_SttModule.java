/*
 * Wraps SttModule so that its bindings come in through this module's includes list.
 */
package com.torberex.presentation.translate.di;

import dagger.Module;

@Module(
    includes = SttModule.class
)
public final class HiltWrapper_SttModule {
}
