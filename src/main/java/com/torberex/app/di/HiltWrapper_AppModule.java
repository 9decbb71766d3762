/*
 * Declares a Dagger module that only includes AppModule's bindings.
 */
package com.torberex.app.di;

@dagger.Module(
    includes = AppModule.class
)
public final class HiltWrapper_AppModule {
}
