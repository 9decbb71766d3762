/*
 * Builds GetSystemLanguageOneShotUseCase objects for a Dagger graph from three providers: a
 * LanguageListRepository, a PreferenceRepository and a CoroutineDispatcher. The providers are held
 * until get() is called. get() then asks each provider for a value and passes the three values to
 * newInstance, so the dependencies are resolved at request time rather than when the factory is
 * made.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageOneShotUseCase_Factory implements Factory<GetSystemLanguageOneShotUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The dispatcher is passed through untouched; which dispatcher it is depends on how the graph
   * binds CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSystemLanguageOneShotUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSystemLanguageOneShotUseCase get() {
    // Every call constructs a new use case. The providers are queried in argument order, and
    // repository instances are shared only if those providers are scoped that way.
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageOneShotUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageOneShotUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageOneShotUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageOneShotUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
