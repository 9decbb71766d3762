/*
 * Constructs GetOtherMtResultsUseCase for Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The static create stores the providers, get resolves them, and
 * newInstance builds the object.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetOtherMtResultsUseCase_Factory implements Factory<GetOtherMtResultsUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the two providers as final fields. They are never replaced after construction.
   */
  public GetOtherMtResultsUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Queries the repository provider, then the dispatcher provider, then builds a new use case.
   */
  @Override
  public GetOtherMtResultsUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetOtherMtResultsUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetOtherMtResultsUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static GetOtherMtResultsUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetOtherMtResultsUseCase(liteRepository, ioDispatcher);
  }
}
