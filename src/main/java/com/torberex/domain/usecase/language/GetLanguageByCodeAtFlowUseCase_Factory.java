/*
 * Creates GetLanguageByCodeAtFlowUseCase objects from providers of a LanguageListRepository, a
 * PreferenceRepository and an IO CoroutineDispatcher. create() and the constructor only store the
 * providers. Values are drawn from them each time get() runs and passed straight to newInstance,
 * the single place that calls the use case constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByCodeAtFlowUseCase_Factory implements Factory<GetLanguageByCodeAtFlowUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Named as the IO dispatcher. The factory passes it through unchanged and does not pick a
   * dispatcher itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByCodeAtFlowUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls each provider once per call, in field order. Two calls therefore give two separate use
   * case objects, even when the providers return shared instances.
   */
  @Override
  public GetLanguageByCodeAtFlowUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByCodeAtFlowUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByCodeAtFlowUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageByCodeAtFlowUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByCodeAtFlowUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
