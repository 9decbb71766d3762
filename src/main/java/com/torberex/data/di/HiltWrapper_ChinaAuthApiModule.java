/*
 * Dagger module whose only role is to bring ChinaAuthApiModule's bindings in through includes.
 */
package com.torberex.data.di;

@dagger.Module(
    includes = ChinaAuthApiModule.class
)
public final class HiltWrapper_ChinaAuthApiModule {
}
