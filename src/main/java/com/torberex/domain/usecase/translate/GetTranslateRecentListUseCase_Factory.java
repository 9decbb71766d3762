/*
 * Produces GetTranslateRecentListUseCase instances for Dagger by pairing a translation repository
 * with an IO coroutine dispatcher, both taken from providers when get() runs.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateRecentListUseCase_Factory implements Factory<GetTranslateRecentListUseCase> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateRecentListUseCase_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateRecentListUseCase get() {
    // Each call resolves the repository provider, then the dispatcher provider, and builds a new
    // use case from the pair; the factory caches nothing.
    return newInstance(translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateRecentListUseCase_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateRecentListUseCase_Factory(translateRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static entry that bypasses providers when the caller already holds both dependencies.
   */
  public static GetTranslateRecentListUseCase newInstance(TranslateRepository translateRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranslateRecentListUseCase(translateRepository, ioDispatcher);
  }
}
