/*
 * Declares a Dagger module that only includes FragmentModule's bindings.
 */
package com.torberex.app.di;

@dagger.Module(
    includes = FragmentModule.class
)
public final class HiltWrapper_FragmentModule {
}
