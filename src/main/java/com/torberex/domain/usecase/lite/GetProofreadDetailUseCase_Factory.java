/*
 * Makes GetProofreadDetailUseCase for Dagger out of a LiteRepository provider and a
 * CoroutineDispatcher provider. Each call to get resolves both providers and passes the results to
 * newInstance, which is the only caller of the use case constructor here.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetProofreadDetailUseCase_Factory implements Factory<GetProofreadDetailUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetProofreadDetailUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a distinct use case object on every call, built from whatever the providers yield at
   * that moment.
   */
  @Override
  public GetProofreadDetailUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetProofreadDetailUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetProofreadDetailUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static GetProofreadDetailUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetProofreadDetailUseCase(liteRepository, ioDispatcher);
  }
}
