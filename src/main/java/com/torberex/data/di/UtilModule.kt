/*
 * Hilt module in the singleton component that builds one CompressorUtil and one FileUtil for the
 * whole app, each made from the application context, not an activity context.
 */
package com.torberex.data.di

import android.content.Context
import com.torberex.data.util.CompressorUtil
import com.torberex.data.util.FileUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UtilModule {

    @Provides
    @Singleton
    fun provideCompressorUtil(
        @ApplicationContext context: Context,
    ) = CompressorUtil(context)

    @Provides
    @Singleton
    fun provideFileUtil(
        @ApplicationContext context: Context,
    ) = FileUtil(context)
}
