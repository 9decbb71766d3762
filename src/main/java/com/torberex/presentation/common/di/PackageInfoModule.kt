/*
 * Hilt module that supplies PackageInfoProvider to the application-wide component, backed by
 * PackageInfoProviderImpl over the application context.
 */
package com.torberex.presentation.common.di

import android.content.Context
import com.torberex.presentation.common.util.PackageInfoProvider
import com.torberex.presentation.common.util.PackageInfoProviderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class PackageInfoModule {

    /**
     * The Singleton scope means one provider is created and then reused for the whole lifetime of
     * the application component.
     */
    @Singleton
    @Provides
    fun providePackageInfoProvider(
        @ApplicationContext context: Context
    ): PackageInfoProvider {
        return PackageInfoProviderImpl(context)
    }

}
