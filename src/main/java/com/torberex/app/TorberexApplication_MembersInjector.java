/*
 * Gives a TorberexApplication its ImageLoader source by storing the Provider itself in the
 * application's field rather than an instance. As a result, injection obtains no ImageLoader, and
 * each later get on that field goes back to the provider.
 */
package com.torberex.app;

import coil.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorberexApplication_MembersInjector implements MembersInjector<TorberexApplication> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public TorberexApplication_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TorberexApplication> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new TorberexApplication_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(TorberexApplication instance) {
    injectImageLoader(instance, imageLoaderProvider);
  }

  public static void injectImageLoader(TorberexApplication instance,
      Provider<ImageLoader> imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
