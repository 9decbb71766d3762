/*
 * Supplies an ArcadeCardMockInterceptor to the dependency graph. get() takes a Context and a
 * PreferenceStorage from their providers and passes both to NetworkModule.INSTANCE. create() wires
 * the providers, and the static method lets a caller run the same provision with ready instances.
 */
package com.torberex.data.di;

import android.content.Context;

import com.torberex.data.di.interceptor.ArcadeCardMockInterceptor;
import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideArcadeCardMockInterceptorFactory implements Factory<ArcadeCardMockInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public NetworkModule_ProvideArcadeCardMockInterceptorFactory(Provider<Context> contextProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ArcadeCardMockInterceptor get() {
    // Each call asks both providers again, Context first, so whether instances are reused depends
    // on how those providers are scoped.
    return provideArcadeCardMockInterceptor(contextProvider.get(), preferenceStorageProvider.get());
  }

  public static NetworkModule_ProvideArcadeCardMockInterceptorFactory create(
      Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new NetworkModule_ProvideArcadeCardMockInterceptorFactory(contextProvider, preferenceStorageProvider);
  }

  public static ArcadeCardMockInterceptor provideArcadeCardMockInterceptor(Context context,
      PreferenceStorage preferenceStorage) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interceptor fails here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideArcadeCardMockInterceptor(context, preferenceStorage));
  }
}
