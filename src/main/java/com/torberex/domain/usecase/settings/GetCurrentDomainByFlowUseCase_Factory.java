/*
 * Builds GetCurrentDomainByFlowUseCase objects for Dagger. Unlike its neighbours in this package,
 * it depends on a PreferenceStorage provider rather than a repository, alongside a
 * CoroutineDispatcher provider. Each get call resolves both and passes them through newInstance to
 * the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentDomainByFlowUseCase_Factory implements Factory<GetCurrentDomainByFlowUseCase> {
  /**
   * Kept as a provider, so the storage is looked up each time get runs.
   */
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCurrentDomainByFlowUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the storage provider first and the dispatcher provider second, then constructs a new use
   * case.
   */
  @Override
  public GetCurrentDomainByFlowUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentDomainByFlowUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentDomainByFlowUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  /**
   * Static construction step that takes an already-resolved storage and dispatcher, with no
   * factory instance needed.
   */
  public static GetCurrentDomainByFlowUseCase newInstance(PreferenceStorage preferenceStorage,
      CoroutineDispatcher ioDispatcher) {
    return new GetCurrentDomainByFlowUseCase(preferenceStorage, ioDispatcher);
  }
}
