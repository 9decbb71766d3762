/*
 * Dagger module that only includes AppleAuthModule and adds no bindings.
 */
package com.torberex.presentation.auth.di;

@dagger.Module(
    includes = {
        AppleAuthModule.class
    }
)
public final class HiltWrapper_AppleAuthModule {
}
