/*
 * Builds CheckSupportedLanguageTypeUseCase objects for Dagger from two providers: a
 * LanguageListRepository and a CoroutineDispatcher named as the IO dispatcher. The constructor and
 * create() only store the providers. They are asked for values only inside get(), which passes the
 * results to newInstance. newInstance can also be called directly with ready values, without any
 * providers.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckSupportedLanguageTypeUseCase_Factory implements Factory<CheckSupportedLanguageTypeUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckSupportedLanguageTypeUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call constructs a fresh use case. The repository is fetched before the dispatcher,
   * matching the constructor's parameter order.
   */
  @Override
  public CheckSupportedLanguageTypeUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckSupportedLanguageTypeUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckSupportedLanguageTypeUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static CheckSupportedLanguageTypeUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckSupportedLanguageTypeUseCase(languageListRepository, ioDispatcher);
  }
}
