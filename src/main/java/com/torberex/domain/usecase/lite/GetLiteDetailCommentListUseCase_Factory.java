/*
 * Creates GetLiteDetailCommentListUseCase objects from a LiteRepository and a CoroutineDispatcher,
 * each pulled from its own provider when get() runs. The values go straight to newInstance, which
 * calls the constructor. The factory never holds a use case, so every get() returns a new one.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLiteDetailCommentListUseCase_Factory implements Factory<GetLiteDetailCommentListUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLiteDetailCommentListUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLiteDetailCommentListUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLiteDetailCommentListUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLiteDetailCommentListUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already has both dependencies build the use case without going through
   * providers. The two parameter types differ, so swapped arguments do not compile.
   */
  public static GetLiteDetailCommentListUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLiteDetailCommentListUseCase(liteRepository, ioDispatcher);
  }
}
