/*
 * Produces GetLongTranslateRequestDetailUseCase for Dagger. It holds a LiteRepository provider and
 * a CoroutineDispatcher provider, and on each get it resolves both and forwards them through
 * newInstance to the constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLongTranslateRequestDetailUseCase_Factory implements Factory<GetLongTranslateRequestDetailUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps the providers unresolved, so any failure inside a binding surfaces at get rather than
   * when this factory is built.
   */
  public GetLongTranslateRequestDetailUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the lite repository and then the dispatcher, and builds a fresh use case from them.
   */
  @Override
  public GetLongTranslateRequestDetailUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLongTranslateRequestDetailUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLongTranslateRequestDetailUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLongTranslateRequestDetailUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLongTranslateRequestDetailUseCase(liteRepository, ioDispatcher);
  }
}
