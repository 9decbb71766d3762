/*
 * Creates DeleteLiteCommentUseCase objects for injection, holding providers for a LiteRepository
 * and a CoroutineDispatcher. Neither provider is called until get(), which fetches one value from
 * each and constructs the use case through newInstance.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteLiteCommentUseCase_Factory implements Factory<DeleteLiteCommentUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * A null provider is accepted here and only fails with a NullPointerException once get()
   * dereferences it.
   */
  public DeleteLiteCommentUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteLiteCommentUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteLiteCommentUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteLiteCommentUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for code that already holds both dependencies.
   */
  public static DeleteLiteCommentUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteLiteCommentUseCase(liteRepository, ioDispatcher);
  }
}
