/*
 * Declares a Dagger module that only includes ActivityModule's bindings.
 */
package com.torberex.app.di;

@dagger.Module(
    includes = ActivityModule.class
)
public final class HiltWrapper_ActivityModule {
}
