/*
 * Creates GetCurrentDomainAtFlowUseCase objects for Dagger from a PreferenceStorage provider and a
 * coroutine dispatcher provider. The constructor and create only store the two providers. get()
 * later resolves them and routes the results through newInstance, which is the only place in this
 * class that calls the use case constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentDomainAtFlowUseCase_Factory implements Factory<GetCurrentDomainAtFlowUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCurrentDomainAtFlowUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetCurrentDomainAtFlowUseCase get() {
    // A new use case is built on each call; whether the preference storage is shared depends on
    // what its provider returns.
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentDomainAtFlowUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentDomainAtFlowUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  public static GetCurrentDomainAtFlowUseCase newInstance(PreferenceStorage preferenceStorage,
      CoroutineDispatcher ioDispatcher) {
    return new GetCurrentDomainAtFlowUseCase(preferenceStorage, ioDispatcher);
  }
}
