/*
 * Builds AddLiteCommentUseCase objects from a LiteRepository provider and a CoroutineDispatcher
 * provider. get() reads each provider once and passes both values to newInstance. Every request
 * for the use case therefore yields a new object, wired with whatever those providers return at
 * that moment.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddLiteCommentUseCase_Factory implements Factory<AddLiteCommentUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddLiteCommentUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddLiteCommentUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * create() is the static entry point for wiring this factory; it stores the providers and calls
   * neither of them.
   */
  public static AddLiteCommentUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddLiteCommentUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static AddLiteCommentUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AddLiteCommentUseCase(liteRepository, ioDispatcher);
  }
}
