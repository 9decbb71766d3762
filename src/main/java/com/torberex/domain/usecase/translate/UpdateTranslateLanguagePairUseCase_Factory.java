/*
 * Builds UpdateTranslateLanguagePairUseCase objects for Dagger from two providers, one for a
 * PreferenceRepository and one for a CoroutineDispatcher. The constructor only stores the
 * providers. They are not queried until get() runs, so the dependencies are looked up when an
 * instance is requested rather than when the factory is wired.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateTranslateLanguagePairUseCase_Factory implements Factory<UpdateTranslateLanguagePairUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateTranslateLanguagePairUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call asks the repository provider and then the dispatcher provider, and builds a new use
   * case. This factory caches nothing, so whether the two dependencies are shared depends only on
   * what the providers return.
   */
  @Override
  public UpdateTranslateLanguagePairUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateTranslateLanguagePairUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateTranslateLanguagePairUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case straight from dependencies the caller already holds, with no providers
   * involved; get() routes through here.
   */
  public static UpdateTranslateLanguagePairUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateTranslateLanguagePairUseCase(preferenceRepository, ioDispatcher);
  }
}
