/*
 * Supplies GetLanguageByTypeOnsShotUseCase instances for Dagger, taking a LanguageListRepository
 * and an IO CoroutineDispatcher through providers. Values are pulled only inside get(), so the
 * repository and dispatcher need not exist when the factory is made. newInstance then calls the
 * use case constructor with them, repository first and dispatcher second.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByTypeOnsShotUseCase_Factory implements Factory<GetLanguageByTypeOnsShotUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByTypeOnsShotUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLanguageByTypeOnsShotUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByTypeOnsShotUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByTypeOnsShotUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes concrete values rather than providers, so it can build the use case outside Dagger, for
   * example with a different dispatcher.
   */
  public static GetLanguageByTypeOnsShotUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByTypeOnsShotUseCase(languageListRepository, ioDispatcher);
  }
}
