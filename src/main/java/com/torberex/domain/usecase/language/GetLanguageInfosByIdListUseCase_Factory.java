/*
 * Produces GetLanguageInfosByIdListUseCase objects from a LanguageListRepository provider and an
 * IO CoroutineDispatcher provider. Construction only records the providers. get() resolves both
 * and passes them to newInstance, the one method that calls the use case constructor. A change to
 * that constructor's parameters therefore needs matching edits in newInstance, get(), create() and
 * this factory's constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageInfosByIdListUseCase_Factory implements Factory<GetLanguageInfosByIdListUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageInfosByIdListUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Builds one new use case per call, resolving the repository before the dispatcher.
   */
  @Override
  public GetLanguageInfosByIdListUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageInfosByIdListUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageInfosByIdListUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageInfosByIdListUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageInfosByIdListUseCase(languageListRepository, ioDispatcher);
  }
}
