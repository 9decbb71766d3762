/*
 * Provides SelectLiteResponseUseCase to Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The get method resolves both providers on each request and
 * forwards the values through newInstance to the use case constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelectLiteResponseUseCase_Factory implements Factory<SelectLiteResponseUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SelectLiteResponseUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the lite repository, then the dispatcher, and constructs a new use case from the
   * pair.
   */
  @Override
  public SelectLiteResponseUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SelectLiteResponseUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SelectLiteResponseUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path for code that already has both values and needs no providers.
   */
  public static SelectLiteResponseUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SelectLiteResponseUseCase(liteRepository, ioDispatcher);
  }
}
