/*
 * Provides GetProofreadingSentencesUseCase to Dagger from a LiteRepository provider and a
 * CoroutineDispatcher provider. The provider values are read lazily in get and forwarded to
 * newInstance, which constructs the use case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetProofreadingSentencesUseCase_Factory implements Factory<GetProofreadingSentencesUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetProofreadingSentencesUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the lite repository provider first and the dispatcher provider second, once each per
   * request.
   */
  @Override
  public GetProofreadingSentencesUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetProofreadingSentencesUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetProofreadingSentencesUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static builder for callers that hold concrete values. It mirrors the constructor's parameter
   * order.
   */
  public static GetProofreadingSentencesUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetProofreadingSentencesUseCase(liteRepository, ioDispatcher);
  }
}
