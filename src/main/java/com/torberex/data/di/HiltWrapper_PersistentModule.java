/*
 * Dagger module that adds PersistentModule's bindings to the graph through includes.
 */
package com.torberex.data.di;

@dagger.Module(
    includes = PersistentModule.class
)
public final class HiltWrapper_PersistentModule {
}
