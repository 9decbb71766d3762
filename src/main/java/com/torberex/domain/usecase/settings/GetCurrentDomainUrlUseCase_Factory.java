/*
 * Supplies GetCurrentDomainUrlUseCase objects to Dagger. It keeps a PreferenceStorage provider and
 * a CoroutineDispatcher provider, captured by create or the constructor. Every get call resolves
 * both providers and forwards the results through newInstance to the use case constructor in the
 * same order.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentDomainUrlUseCase_Factory implements Factory<GetCurrentDomainUrlUseCase> {
  /**
   * Stored unresolved, which defers the storage lookup until get is invoked.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCurrentDomainUrlUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the storage before the dispatcher. A new use case object is created on each call.
   */
  @Override
  public GetCurrentDomainUrlUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentDomainUrlUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentDomainUrlUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds the storage and dispatcher build the use case directly.
   */
  public static GetCurrentDomainUrlUseCase newInstance(PreferenceStorage preferenceStorage,
      CoroutineDispatcher ioDispatcher) {
    return new GetCurrentDomainUrlUseCase(preferenceStorage, ioDispatcher);
  }
}
