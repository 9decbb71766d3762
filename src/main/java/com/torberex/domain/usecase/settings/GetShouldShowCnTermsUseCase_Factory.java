/*
 * Supplies GetShouldShowCnTermsUseCase to Dagger from PreferenceStorage and CoroutineDispatcher
 * providers. The providers stay unresolved until get(), which pulls one value from each and
 * forwards them to newInstance. That method constructs a new use case per call, so any state
 * shared between instances lives in the storage the provider returns.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetShouldShowCnTermsUseCase_Factory implements Factory<GetShouldShowCnTermsUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetShouldShowCnTermsUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetShouldShowCnTermsUseCase get() {
    // A null from either provider is passed to the use case constructor with no check here.
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static GetShouldShowCnTermsUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetShouldShowCnTermsUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  public static GetShouldShowCnTermsUseCase newInstance(PreferenceStorage preferenceStorage,
      CoroutineDispatcher ioDispatcher) {
    return new GetShouldShowCnTermsUseCase(preferenceStorage, ioDispatcher);
  }
}
