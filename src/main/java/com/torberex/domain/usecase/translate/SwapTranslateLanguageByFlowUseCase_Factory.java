/*
 * Builds SwapTranslateLanguageByFlowUseCase from a LanguageListRepository provider and a
 * CoroutineDispatcher provider. SwapTranslateLanguageUseCase_Factory in this package depends on
 * two other use cases; this one instead hands a repository straight to its use case. get()
 * resolves both providers on every call and forwards them to newInstance().
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SwapTranslateLanguageByFlowUseCase_Factory implements Factory<SwapTranslateLanguageByFlowUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SwapTranslateLanguageByFlowUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SwapTranslateLanguageByFlowUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SwapTranslateLanguageByFlowUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Takes the providers as given, with no null check. None is called, so no repository is
    // obtained until get() runs.
    return new SwapTranslateLanguageByFlowUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static SwapTranslateLanguageByFlowUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new SwapTranslateLanguageByFlowUseCase(languageListRepository, ioDispatcher);
  }
}
