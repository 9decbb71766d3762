/*
 * Builds GetSystemLanguageIdAtFlowUseCase objects for Dagger from providers of a
 * LanguageListRepository, a PreferenceRepository and an IO CoroutineDispatcher. The constructor or
 * create() saves the three providers unresolved. Each get() call resolves them in field order and
 * forwards the values to newInstance, which calls the use case constructor. No dependency is
 * created until a use case is requested.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageIdAtFlowUseCase_Factory implements Factory<GetSystemLanguageIdAtFlowUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSystemLanguageIdAtFlowUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call returns a distinct use case. Repeated calls share repositories only if their
   * providers return shared objects.
   */
  @Override
  public GetSystemLanguageIdAtFlowUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageIdAtFlowUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageIdAtFlowUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The parameter order here matches the use case constructor and must stay in step with it.
   */
  public static GetSystemLanguageIdAtFlowUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageIdAtFlowUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
