/*
 * Dagger module that brings SnsAuthRepositoryModule into the graph through includes and declares
 * nothing else.
 */
package com.torberex.data.di;

@dagger.Module(
    includes = SnsAuthRepositoryModule.class
)
public final class HiltWrapper_SnsAuthRepositoryModule {
}
