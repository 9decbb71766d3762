/*
 * Builds PushyRepositoryImpl objects for Dagger: get() asks the stored Context provider for a
 * Context and passes it to newInstance, which calls the constructor.
 */
package com.torberex.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushyRepositoryImpl_Factory implements Factory<PushyRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PushyRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushyRepositoryImpl get() {
    // Each call builds a new repository, and reads the provider again each time.
    return newInstance(contextProvider.get());
  }

  public static PushyRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PushyRepositoryImpl_Factory(contextProvider);
  }

  public static PushyRepositoryImpl newInstance(Context context) {
    return new PushyRepositoryImpl(context);
  }
}
