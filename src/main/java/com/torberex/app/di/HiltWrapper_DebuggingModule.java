/*
 * Declares a Dagger module that only includes DebuggingModule's bindings.
 */
package com.torberex.app.di;

@dagger.Module(
    includes = DebuggingModule.class
)
public final class HiltWrapper_DebuggingModule {
}
