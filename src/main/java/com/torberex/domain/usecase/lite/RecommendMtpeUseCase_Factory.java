/*
 * Builds RecommendMtpeUseCase for Dagger using a LiteRepository provider and a CoroutineDispatcher
 * provider. The static create stores them, get resolves them on demand, and newInstance passes the
 * values to the constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecommendMtpeUseCase_Factory implements Factory<RecommendMtpeUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RecommendMtpeUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Queries the repository provider and then the dispatcher provider, producing a distinct use
   * case per call.
   */
  @Override
  public RecommendMtpeUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RecommendMtpeUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RecommendMtpeUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static RecommendMtpeUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RecommendMtpeUseCase(liteRepository, ioDispatcher);
  }
}
