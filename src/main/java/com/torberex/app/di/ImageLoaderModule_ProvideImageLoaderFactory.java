/*
 * Builds a Coil ImageLoader from a Context by delegating to ImageLoaderModule.INSTANCE. The
 * constructor stores the Context provider, and nothing is created until get() runs.
 */
package com.torberex.app.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> applicationProvider;

  public ImageLoaderModule_ProvideImageLoaderFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    // Each get() reads the Context provider and calls the module again rather than reusing an
    // earlier ImageLoader.
    return provideImageLoader(applicationProvider.get());
  }

  public static ImageLoaderModule_ProvideImageLoaderFactory create(
      Provider<Context> applicationProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(applicationProvider);
  }

  public static ImageLoader provideImageLoader(Context application) {
    // checkNotNullFromProvides throws if the module yields no loader.
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.INSTANCE.provideImageLoader(application));
  }
}
