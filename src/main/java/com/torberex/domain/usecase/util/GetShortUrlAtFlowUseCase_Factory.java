/*
 * Builds GetShortUrlAtFlowUseCase for Dagger from three providers: a PreferenceStorage, a
 * UtilRepository and a coroutine dispatcher. The providers are captured by the constructor or by
 * create and resolved only inside get(). get() passes the three values, in that order, to
 * newInstance and so to the use case constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.preference.PreferenceStorage;
import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetShortUrlAtFlowUseCase_Factory implements Factory<GetShortUrlAtFlowUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetShortUrlAtFlowUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetShortUrlAtFlowUseCase get() {
    // Providers are read left to right, preference storage then repository then dispatcher, and
    // every call returns a new use case.
    return newInstance(preferenceStorageProvider.get(), utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetShortUrlAtFlowUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetShortUrlAtFlowUseCase_Factory(preferenceStorageProvider, utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order matches the use case constructor, which takes the storage, the repository and
   * the dispatcher in this sequence.
   */
  public static GetShortUrlAtFlowUseCase newInstance(PreferenceStorage preferenceStorage,
      UtilRepository utilRepository, CoroutineDispatcher ioDispatcher) {
    return new GetShortUrlAtFlowUseCase(preferenceStorage, utilRepository, ioDispatcher);
  }
}
