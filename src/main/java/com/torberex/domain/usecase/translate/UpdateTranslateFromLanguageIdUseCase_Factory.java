/*
 * Builds UpdateTranslateFromLanguageIdUseCase from a PreferenceRepository provider and a
 * CoroutineDispatcher provider, resolved on each get() and passed through newInstance(). A Factory
 * is itself a Provider, so an instance of this class fits the first constructor parameter of
 * SwapTranslateLanguageUseCase_Factory, which depends on this use case.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateTranslateFromLanguageIdUseCase_Factory implements Factory<UpdateTranslateFromLanguageIdUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateTranslateFromLanguageIdUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateTranslateFromLanguageIdUseCase get() {
    // Nothing is cached: each call builds a separate use case. A swap use case and any other
    // consumer that both go through this factory therefore get distinct objects.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateTranslateFromLanguageIdUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateTranslateFromLanguageIdUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateTranslateFromLanguageIdUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateTranslateFromLanguageIdUseCase(preferenceRepository, ioDispatcher);
  }
}
