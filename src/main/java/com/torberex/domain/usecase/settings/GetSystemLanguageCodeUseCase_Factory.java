/*
 * Yields GetSystemLanguageCodeUseCase objects; the two stored providers, a preference repository
 * and a coroutine dispatcher, are read on every get() and passed in that order to newInstance.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageCodeUseCase_Factory implements Factory<GetSystemLanguageCodeUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unresolved; a null provider is only noticed when get() calls it.
   */
  public GetSystemLanguageCodeUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No caching: every call resolves both providers again and constructs a separate use case.
   */
  @Override
  public GetSystemLanguageCodeUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageCodeUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageCodeUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case directly from resolved dependencies.
   */
  public static GetSystemLanguageCodeUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageCodeUseCase(preferenceRepository, ioDispatcher);
  }
}
