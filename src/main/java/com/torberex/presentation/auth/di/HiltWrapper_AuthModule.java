/*
 * Dagger module that only includes AuthModule and adds no bindings.
 */
package com.torberex.presentation.auth.di;

@dagger.Module(
    includes = {
        AuthModule.class
    }
)
public final class HiltWrapper_AuthModule {
}
