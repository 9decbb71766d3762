/*
 * Builds GetLanguageByTypeUseCase objects from providers of a LanguageListRepository and an IO
 * CoroutineDispatcher. The two final fields are set once in the constructor and read on each get()
 * call, which forwards the provided values to newInstance. create() is a static wrapper around the
 * constructor.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLanguageByTypeUseCase_Factory implements Factory<GetLanguageByTypeUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLanguageByTypeUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * If either provider throws, no use case is built and the exception passes to the caller
   * unchanged.
   */
  @Override
  public GetLanguageByTypeUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLanguageByTypeUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLanguageByTypeUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLanguageByTypeUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLanguageByTypeUseCase(languageListRepository, ioDispatcher);
  }
}
