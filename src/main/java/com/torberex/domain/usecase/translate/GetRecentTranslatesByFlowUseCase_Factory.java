/*
 * Supplies GetRecentTranslatesByFlowUseCase objects to Dagger from a TranslateRepository and a
 * CoroutineDispatcher. Both providers are held unresolved. get() resolves them on each call and
 * delegates to newInstance, so each use case is built from whatever the providers return at that
 * moment.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRecentTranslatesByFlowUseCase_Factory implements Factory<GetRecentTranslatesByFlowUseCase> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRecentTranslatesByFlowUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRecentTranslatesByFlowUseCase get() {
    return newInstance(translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the given providers. Neither provider is called until get() runs on the returned
   * factory.
   */
  public static GetRecentTranslatesByFlowUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentTranslatesByFlowUseCase_Factory(translateRepositoryProvider, ioDispatcherProvider);
  }

  public static GetRecentTranslatesByFlowUseCase newInstance(
      TranslateRepository translateRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRecentTranslatesByFlowUseCase(translateRepository, ioDispatcher);
  }
}
