/*
 * Creates CheckSystemLanguageCodeChangedUseCase objects for Dagger from a preference-repository
 * provider and an IO-dispatcher provider. The constructor stores both, and every get() resolves
 * them and forwards them to newInstance. The factory keeps no other state and caches no instance.
 */
package com.torberex.domain.usecase.langset;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckSystemLanguageCodeChangedUseCase_Factory implements Factory<CheckSystemLanguageCodeChangedUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckSystemLanguageCodeChangedUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckSystemLanguageCodeChangedUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckSystemLanguageCodeChangedUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckSystemLanguageCodeChangedUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, so it can build the use case without a
   * factory; the preference repository must come first to match the constructor.
   */
  public static CheckSystemLanguageCodeChangedUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckSystemLanguageCodeChangedUseCase(preferenceRepository, ioDispatcher);
  }
}
