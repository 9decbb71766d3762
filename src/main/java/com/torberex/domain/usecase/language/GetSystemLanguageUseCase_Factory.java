/*
 * Supplies GetSystemLanguageUseCase instances to a Dagger graph, holding providers for a
 * LanguageListRepository, a PreferenceRepository and a CoroutineDispatcher. Nothing is fetched
 * from the providers until get(), which reads each one once and hands the values to newInstance,
 * the single place the constructor is called.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageUseCase_Factory implements Factory<GetSystemLanguageUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored without null checks, so a null provider only surfaces as a
   * NullPointerException when get() runs.
   */
  public GetSystemLanguageUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSystemLanguageUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * create() only wraps the providers; it neither calls them nor caches a use case, so each get()
   * on the result still builds a fresh object.
   */
  public static GetSystemLanguageUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
