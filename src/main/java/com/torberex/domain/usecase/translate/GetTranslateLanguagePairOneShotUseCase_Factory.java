/*
 * Produces GetTranslateLanguagePairOneShotUseCase objects for Dagger from a LanguageListRepository
 * and a CoroutineDispatcher, the same inputs as GetTranslateLanguagePairByFlowUseCase_Factory.
 * Each get() call resolves the two providers and delegates to newInstance, so this factory shares
 * no use-case object between calls.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateLanguagePairOneShotUseCase_Factory implements Factory<GetTranslateLanguagePairOneShotUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateLanguagePairOneShotUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateLanguagePairOneShotUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateLanguagePairOneShotUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateLanguagePairOneShotUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static construction path for callers that already hold both values. The repository is passed
   * first and the dispatcher second, matching the constructor.
   */
  public static GetTranslateLanguagePairOneShotUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetTranslateLanguagePairOneShotUseCase(languageListRepository, ioDispatcher);
  }
}
