/*
 * Creates one process-wide Coil ImageLoader with a gray placeholder, a 500 ms crossfade and SVG
 * decoding.
 */
package com.torberex.app.di

import android.content.Context
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.torberex.design.system.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {

    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext application: Context
    ): ImageLoader = ImageLoader.Builder(application)
        .placeholder(R.color.gray_20)
        .crossfade(true)
        .crossfade(500)
        .components {
            // Without this decoder factory, SVG sources would not decode.
            add(SvgDecoder.Factory())
        }
        .build()
}
