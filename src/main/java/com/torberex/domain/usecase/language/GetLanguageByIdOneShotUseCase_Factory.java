/*
 * Produces GetLanguageByIdOneShotUseCase objects from two providers, a LanguageListRepository and
 * an IO CoroutineDispatcher. The factory holds no state beyond those providers, so one instance
 * can serve many get() calls. Each call reads both providers afresh and passes the results to
 * newInstance.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByIdOneShotUseCase_Factory implements Factory<GetLanguageByIdOneShotUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  /**
   * Read once per get() call, after the repository provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByIdOneShotUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLanguageByIdOneShotUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It adds no caching, so two calls give two distinct
   * factories.
   */
  public static GetLanguageByIdOneShotUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByIdOneShotUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageByIdOneShotUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByIdOneShotUseCase(languageListRepository, ioDispatcher);
  }
}
