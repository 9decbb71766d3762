/*
 * Supplies Coil's app-wide ImageLoader from the Hilt-injected Provider, so image loading uses the
 * configured loader rather than a default one.
 */
package com.torberex.app

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import javax.inject.Provider

@HiltAndroidApp(Application::class)
class TorberexApplication : Hilt_TorberexApplication(), ImageLoaderFactory {
    @Inject
    lateinit var imageLoader: Provider<ImageLoader>

    override fun newImageLoader(): ImageLoader {
        return imageLoader.get()
    }
}
