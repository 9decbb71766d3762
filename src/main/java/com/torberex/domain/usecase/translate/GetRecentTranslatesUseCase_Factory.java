/*
 * Creates GetRecentTranslatesUseCase objects for Dagger from a TranslateRepository and a
 * CoroutineDispatcher, the same inputs as GetRecentTranslatesByFlowUseCase_Factory. get() resolves
 * each provider per call and passes the values on to newInstance, building a new use case every
 * time.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRecentTranslatesUseCase_Factory implements Factory<GetRecentTranslatesUseCase> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRecentTranslatesUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRecentTranslatesUseCase get() {
    return newInstance(translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRecentTranslatesUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentTranslatesUseCase_Factory(translateRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Construction path that skips the providers entirely. Callers holding both values can build the
   * use case here, passing the repository first and the dispatcher second.
   */
  public static GetRecentTranslatesUseCase newInstance(TranslateRepository translateRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRecentTranslatesUseCase(translateRepository, ioDispatcher);
  }
}
