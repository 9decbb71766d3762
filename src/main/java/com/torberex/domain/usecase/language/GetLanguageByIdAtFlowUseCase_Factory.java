/*
 * Builds GetLanguageByIdAtFlowUseCase instances for Dagger from a LanguageListRepository provider
 * and an IO CoroutineDispatcher provider. Both providers are stored as given, with no null check,
 * and resolved only when get() runs. A null provider therefore fails with a NullPointerException
 * at get(), not when the factory is created.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByIdAtFlowUseCase_Factory implements Factory<GetLanguageByIdAtFlowUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByIdAtFlowUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLanguageByIdAtFlowUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByIdAtFlowUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByIdAtFlowUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * A direct route to the use case constructor with already resolved values. get() uses it, and it
   * can be called without any providers.
   */
  public static GetLanguageByIdAtFlowUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByIdAtFlowUseCase(languageListRepository, ioDispatcher);
  }
}
